package com.netease.nim.uikit.provider;

import app.api.error.ApiException;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Lcom/dorvinix/http/ApiException;", "invoke"}, mv = {1, 1, 16})
public final class RefreshAndRegisterOnError extends Lambda implements Function1 {
    public final RefreshAndRegisterBody this$0;

    public RefreshAndRegisterOnError(RefreshAndRegisterBody refreshAndRegisterBody) {
        super(1);
        this.this$0 = refreshAndRegisterBody;
    }

    public final void invoke(ApiException apiException) {
        Function1 callback = this.this$0.$onFailed;
        if (callback != null) {
            callback.invoke(apiException.error);
        }
    }

    @Override
    public Object invoke(Object exception) {
        invoke((ApiException) exception);
        return Unit.INSTANCE;
    }
}
