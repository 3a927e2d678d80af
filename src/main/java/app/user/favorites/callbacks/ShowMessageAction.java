/*
 * Failure callback bound to a CollectHost that shows the error message as a toast on its fragment.
 * It changes nothing else and leaves the view model's loading flag as it was.
 */
package app.user.favorites.callbacks;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageAction extends Lambda implements Function1 {
    public final CollectHost host;

    @Override
    public Object invoke(Object it) {
        ApiException error = (ApiException) it;
        // A null error fails Kotlin's parameter check.
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AppUtils.showToast((Fragment) host.fragment, (CharSequence) error.message);
        return Unit.INSTANCE;
    }

    public ShowMessageAction(CollectHost collectHost) {
        super(1);
        this.host = collectHost;
    }
}
