package com.netease.nim.uikit.provider;

import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

@Metadata(d1 = {"\0%\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\tH\u0016J\u0010\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u0002H\u0016\u00a8\u0006\f"}, d2 = {"com/netease/nim/uikit/provider/IMProvider$registerIM$callback$1", "Lcom/netease/nimlib/sdk/RequestCallback;", "Lcom/netease/nimlib/sdk/auth/LoginInfo;", "onException", "", "exception", "", "onFailed", "code", "", "onSuccess", "param", "im_ui_release"}, mv = {1, 1, 16})
public final class LoginCallback implements RequestCallback<LoginInfo> {
    public final Function1 $onFailed;
    public final Function0 $onSuccess;

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        AppUtils.getSharedPreferences().edit().putString("login_user_im_token", loginInfo.getToken()).apply();
        Function0 callback = this.$onSuccess;
        if (callback != null) {
            callback.invoke();
        }
    }

    public LoginCallback(Function0 onSuccess, Function1 onFailed) {
        this.$onSuccess = onSuccess;
        this.$onFailed = onFailed;
    }

    @Override
    public void onFailed(int code) {
        Function1 callback = this.$onFailed;
        if (callback != null) {
            callback.invoke("登录IM操作失败");
        }
    }

    @Override
    public void onException(Throwable exception) {
        Function1 callback = this.$onFailed;
        if (callback != null) {
            callback.invoke("登录IM未知错误");
        }
    }
}
