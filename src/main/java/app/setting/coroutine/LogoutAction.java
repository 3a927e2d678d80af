/*
 * Zero-argument logout action for the settings screen: it reads the stored online token, starts a
 * request built from that token by SetupProviderFunction, then launches loginOutOnlyLocal in the
 * activity's scope, giving it a LogoutSuccessAction that clears the database and shows a
 * logged-out toast.
 */
package app.setting.coroutine;

import app.util.AppUtils;

import kotlin.Unit;

import com.dorvinix.user.view.setting.SettingActivity;

public final class LogoutAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingActivity owner;

    @Override
    public Object invoke() {
        SettingActivity activity = owner;
        LogoutSuccessAction successAction = new LogoutSuccessAction(this);
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$this$loginOut");
            throw null;
        }
        // The empty-string default means a missing key yields "" rather than null.
        String token = AppUtils.getSharedPreferences().getString("login_online_token", "");
        // An empty token passes this check, so both the request and the local logout still run
        // when no token is stored.
        if (token != null) {
            app.api.error.RequestLauncherKt.request(activity, new app.user.login.action.SetupProviderFunction(token));
            kotlinx.coroutines.BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.user.login.action.LoginOutOnlyLocalKt.loginOutOnlyLocal(successAction, continuation));
        }
        return Unit.INSTANCE;
    }

    public LogoutAction(SettingActivity ref) {
        super(0);
        owner = ref;
    }
}
