package com.netease.nim.uikit.provider;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.api.error.ApiException;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.netease.nim.uikit.ws.IMService;
import com.dorvinix.baselibrary.model.IMTokenModel;

@Metadata(d1 = {"\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "Lcom/dorvinix/http/RetrofitCoroutineDsl;", "Lcom/dorvinix/baselibrary/model/IMTokenModel;", "invoke"}, mv = {1, 1, 16})
public final class RefreshIMTokenBody extends Lambda implements Function1 {
    public final Function0 $onComplete;
    public final Function1 $onFailed;
    public final Function1 $onSuccess;
    public final String $userId;

    @Metadata(d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\n\u00a2\u0006\u0002\b\u0006"}, d2 = {"<anonymous>", "", "imTokenModel", "Lcom/dorvinix/baselibrary/model/IMTokenModel;", "<anonymous parameter 1>", "", "invoke"}, mv = {1, 1, 16})
    final class SuccessCallback extends Lambda implements Function2 {
        public SuccessCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object model, Object message) {
            invoke((IMTokenModel) model, (String) message);
            return Unit.INSTANCE;
        }

        public final void invoke(IMTokenModel imTokenModel, String message) {
            if (imTokenModel != null) {
                RefreshIMTokenBody.this.$onSuccess.invoke(imTokenModel);
            }
        }
    }

    @Metadata(d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Lcom/dorvinix/http/ApiException;", "invoke"}, mv = {1, 1, 16})
    final class ErrorCallback extends Lambda implements Function1 {
        public ErrorCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object exception) {
            invoke((ApiException) exception);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiException apiException) {
            Function1 callback = RefreshIMTokenBody.this.$onFailed;
            if (callback != null) {
                callback.invoke(apiException.error);
            }
        }
    }

    @Metadata(d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"}, mv = {1, 1, 16})
    final class CompleteCallback extends Lambda implements Function0 {
        public CompleteCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            Function0 callback = RefreshIMTokenBody.this.$onComplete;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public RefreshIMTokenBody(String userId, Function1 onSuccess, Function1 onFailed, Function0 onComplete) {
        super(1);
        this.$userId = userId;
        this.$onSuccess = onSuccess;
        this.$onFailed = onFailed;
        this.$onComplete = onComplete;
    }

    public final void invoke(AccountRequest accountRequest) {
        accountRequest.call = ApiClient.create(IMService.class).refreshIMToken(this.$userId);
        accountRequest.onSuccess = new SuccessCallback();
        accountRequest.onError = new ErrorCallback();
        accountRequest.onComplete = new CompleteCallback();
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((AccountRequest) receiver);
        return Unit.INSTANCE;
    }
}
