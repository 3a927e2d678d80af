/*
 * Answers an OkHttp authentication challenge by retrying the request with a fresh Authorization
 * header, or returns null to give up. The shared TokenRefreshLock flag lets one thread fetch a new
 * token from the provider at the ARouter path /user/token. Other threads wait for that thread,
 * then retry with the token stored in shared preferences.
 */
package app.api.error;



import app.util.AppUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.http.IRefreshTokenProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) {
        Request request = null;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        }

        //先避免多协程同时请求刷新,先使用单一协程去刷新token
        if (!TokenRefreshLock.refreshing.compareAndSet(false, true)) {
            //在正在刷新token的情况下，阻塞当前线程
            while (TokenRefreshLock.refreshing.get()) {
                //只需要一个,里面没啥,就用空循环挂着,等那个函数返回了,就直接进行下一步操作
            }
            //拿数据（默认偏好文件）
            String resultTokenVoString = AppUtils.getSharedPreferences().getString("login_online_token", "");
            // A missing or blank stored token yields null, so the caller gets no retry.
            if (resultTokenVoString != null && !StringsKt.isBlank(resultTokenVoString)) {
                Request.Builder builder = response.request().newBuilder();
                builder.header("Authorization", resultTokenVoString);
                request = builder.build();
            }
            return request;
        }
        // The check above made this thread the refresher, and threads arriving now take the
        // waiting branch.
        Object target = ARouter.getInstance().build("/user/token").navigation();
        // If the path does not resolve to an IRefreshTokenProvider, the token stays null and null
        // is returned.
        IRefreshTokenProvider provider = target instanceof IRefreshTokenProvider ? (IRefreshTokenProvider) target : null;
        String resultTokenVoString;
        try {
            resultTokenVoString = provider != null ? provider.refreshToken() : null;
        } finally {
            // The flag is cleared in finally so that waiting threads leave their loop even if
            // refreshToken throws.
            TokenRefreshLock.refreshing.compareAndSet(true, false);
        }
        if (resultTokenVoString != null && !StringsKt.isBlank(resultTokenVoString)) {
            Request.Builder builder = response.request().newBuilder();
            builder.header("Authorization", resultTokenVoString);
            request = builder.build();
        }
        return request;
    }
}
