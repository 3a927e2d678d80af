/*
 * Callback for a finished local logout that launches ClearDatabaseCoroutine on the IO dispatcher
 * within the settings screen's scope and shows a logged-out toast.
 */
package app.setting.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.util.AppUtils;

import kotlin.Unit;

import android.content.Context;

public final class LogoutSuccessAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LogoutAction owner;

    @Override
    public Object invoke() {
        // owner.owner reaches the SettingActivity through the enclosing LogoutAction; the toast
        // below does not wait for this coroutine.
        BuildersKt.launch(owner.owner, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ClearDatabaseCoroutine().invoke(continuation));
        AppUtils.showToast((Context) owner.owner, (CharSequence) "已退出登录");
        return Unit.INSTANCE;
    }

    public LogoutSuccessAction(LogoutAction ref) {
        super(0);
        owner = ref;
    }
}
