/*
 * One-argument error callback that casts its argument to ApiException and toasts its message
 * through AppUtils.showToast with the host fragment. A null argument makes checkNotNullParameter
 * throw a NullPointerException for the name it, so the following throw null never runs.
 */
package app.user.minehome;

import app.api.error.ApiException;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class ShowFragmentMessageAction extends Lambda implements Function1 {
    public final TabMineFragment host;

    public ShowFragmentMessageAction(TabMineFragment groupShareFragment) {
        super(1);
        this.host = groupShareFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            AppUtils.showToast((Fragment) this.host, (CharSequence) apiException.message);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(apiException, "it");
        throw null;
    }
}
