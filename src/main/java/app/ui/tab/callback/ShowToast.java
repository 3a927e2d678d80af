package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import app.api.error.ApiException;

/**
 * Failure callback for the user info request. It shows the error message as a toast on the
 * fragment held in owner.
 */
public final class ShowToast extends Lambda implements Function1 {

    public final OtherDetailFragment owner;

    public ShowToast(OtherDetailFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null error is rejected with Kotlin's parameter-null exception before any toast is
        // shown.
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AppUtils.showToast((Fragment) this.owner, (CharSequence) apiException.message);
        return Unit.INSTANCE;
    }
}
