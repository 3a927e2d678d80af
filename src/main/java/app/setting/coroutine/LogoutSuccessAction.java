package app.setting.coroutine;

import kotlinx.coroutines.Dispatchers;

import app.util.AppUtils;

import kotlin.Unit;

import android.content.Context;

/**
 * Runs only when afterLogout invokes it. It launches ClearDatabaseCoroutine, then shows the
 * logged-out toast.
 */
public final class LogoutSuccessAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LogoutAction owner;

    @Override
    public Object invoke() {
        O00000oo.O0000o0O.O000000o.O00000oO.O000000o.O00000Oo(owner.owner.outer, Dispatchers.getIO(), null,
                new ClearDatabaseCoroutine(null), 2, null);
        AppUtils.showToast((Context) owner.owner.outer, (CharSequence) "已退出登录");
        return Unit.INSTANCE;
    }

    public LogoutSuccessAction(LogoutAction ref) {
        super(0);
        owner = ref;
    }
}
