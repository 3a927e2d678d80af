/*
 * Error callback of the follow request that shows the API error message as a toast on the
 * fragment, reached through BindFollowActions.owner. It only reports the error; ResetFollowGroup
 * is the callback that stops the button's loading state.
 */
package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import app.api.error.ApiException;

public final class ShowToastFromItem extends Lambda implements Function1 {

    public final BindFollowActions owner;

    public ShowToastFromItem(BindFollowActions bindFollowActions) {
        super(1);
        this.owner = bindFollowActions;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null error throws before any toast is shown.
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AppUtils.showToast((Fragment) this.owner.owner, (CharSequence) apiException.message);
        return Unit.INSTANCE;
    }
}
