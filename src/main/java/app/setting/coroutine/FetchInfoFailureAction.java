/*
 * One-argument error callback for the account-info request that shows the settings screen a fixed
 * toast saying the info could not be fetched and asking the user to log in again.
 */
package app.setting.coroutine;

import app.util.AppUtils;

import kotlin.Unit;

import android.content.Context;

import com.dorvinix.user.view.setting.SettingActivity;

public final class FetchInfoFailureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingActivity owner;

    @Override
    public Object invoke(Object it) {
        // A null error goes through the Kotlin null-check helper and then a throw, so the toast is
        // never shown for null.
        if ((app.api.error.ApiException) it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AppUtils.showToast((Context) owner,
                (CharSequence) "获取信息失败，请重新登录后尝试");
        return Unit.INSTANCE;
    }

    public FetchInfoFailureAction(SettingActivity ref) {
        super(1);
        owner = ref;
    }
}
