/*
 * Failure callback for a follow request that notifies the affected activity row with payload 2,
 * the same payload the success handler uses. It then shows the error message as a toast on the
 * fragment.
 */
package app.user.favorites.callbacks;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FollowToastHandler extends Lambda implements Function1 {
    public final FollowHost host;

    @Override
    public Object invoke(Object it) {
        ApiException error = (ApiException) it;
        // A null error fails Kotlin's parameter check before anything is redrawn.
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        FavoritesActFragment.adapterOf(host.fragment).notifyItemChanged(host.position, 2);
        AppUtils.showToast((Fragment) host.fragment, (CharSequence) error.message);
        return Unit.INSTANCE;
    }

    public FollowToastHandler(FollowHost followHost) {
        super(1);
        this.host = followHost;
    }
}
