/*
 * Routing interceptor that stops navigation to routes flagged as needing login while the user is
 * logged out, and opens the login route instead. Every other route continues unchanged. Nothing is
 * prepared in init beyond the required non-null context.
 */
package app.login.interceptor;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 登录拦截器
 */
@Interceptor(name = "登录拦截器", priority = 1)
public final class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (null == postcard) {
            Intrinsics.checkNotNullParameter(null, "postcard");
            throw null;
        }

        if (null == callback) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }

        // Bit 2 of the route's extra flags marks a route as needing login. For example, an extra
        // of 3 has the bit set, while 4 does not.
        if ((postcard.getExtra() & 2) != 0 && !AppUtils.isLogin()) {
            // 如果需要登陆但是未登陆，则拦截到登陆页面
            callback.onInterrupt(new RuntimeException("暂未登录"));
            // The original navigation is interrupted first, and only then is the login page
            // opened, so the two navigations do not both proceed.
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }

        callback.onContinue(postcard);
    }
}
