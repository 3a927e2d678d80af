package com.netease.nim.uikit.provider;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.netease.nim.uikit.ws.IMService;
import com.dorvinix.baselibrary.model.IMTokenModel;

@Metadata(d1 = {"\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "Lcom/dorvinix/http/RetrofitCoroutineDsl;", "Lcom/dorvinix/baselibrary/model/IMTokenModel;", "invoke"}, mv = {1, 1, 16})
public final class RefreshAndRegisterBody extends Lambda implements Function1 {
    public final Function0 $onComplete;
    public final Function1 $onFailed;
    public final Function1 $onSuccess;
    public final IMProvider this$0;
    public final String $userId;

    public RefreshAndRegisterBody(IMProvider provider, String userId, Function1 onSuccess, Function1 onFailed, Function0 onComplete) {
        super(1);
        this.this$0 = provider;
        this.$userId = userId;
        this.$onSuccess = onSuccess;
        this.$onFailed = onFailed;
        this.$onComplete = onComplete;
    }

    public final void invoke(AccountRequest accountRequest) {
        accountRequest.call = ApiClient.create(IMService.class).refreshIMToken(this.$userId);
        accountRequest.onSuccess = new RefreshAndRegisterOnSuccess(this);
        accountRequest.onError = new RefreshAndRegisterOnError(this);
        accountRequest.onComplete = new RefreshAndRegisterOnComplete(this);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((AccountRequest) receiver);
        return Unit.INSTANCE;
    }
}
