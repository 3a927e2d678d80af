/*
 * One-argument error callback for the mine tab: it casts its argument to ApiException and shows
 * that exception's message as a toast on the host fragment. A null argument makes
 * Intrinsics.checkNotNullParameter throw a NullPointerException naming it, so the trailing throw
 * null is never reached.
 */
package app.user.minehome;

import app.api.error.ApiException;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class ShowDialogMessageAction extends Lambda implements Function1 {
    public final TabMineFragment host;

    public ShowDialogMessageAction(TabMineFragment groupSearchFragment) {
        super(1);
        this.host = groupSearchFragment;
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
