/*
 * Reports a failed favorite action by showing the ApiException's message as a toast on the owning
 * fragment. It changes no list or loading state.
 */
package app.user.favorites.callbacks;

import app.api.error.ApiException;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ToastMessageAction extends Lambda implements Function1 {
    public final CollectHost host;

    public ToastMessageAction(CollectHost collectHost) {
        super(1);
        this.host = collectHost;
    }

    /**
     * A null error throws a NullPointerException naming "it" instead of showing an empty toast.
     */
    public Object invoke(Object error) {
        ApiException apiException = (ApiException) error;
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
        }
        AppUtils.showToast((Fragment) this.host.owner, apiException.message);
        return Unit.INSTANCE;
    }
}
