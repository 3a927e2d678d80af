/*
 * Error callback for a follow or unfollow request: it shows the exception message as a toast on
 * the list activity. A null exception makes the parameter check throw instead.
 */
package app.user.follow.action;

import app.api.error.ApiException;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeFollowErrorAction extends Lambda<Unit> implements Function1<ApiException, Unit> {
    /**
     * Gives the activity used as the toast context.
     */
    public final ChangeFollowAction action;

    @Override
    public Unit invoke(ApiException apiException) {
        if (apiException == null) {
            Intrinsics.checkParameterIsNotNull(apiException, "it");
            throw null;
        }
        AppUtils.showToast(this.action.activity, apiException.message);
        return Unit.INSTANCE;
    }

    public ChangeFollowErrorAction(ChangeFollowAction changeFollowAction) {
        super(1);
        this.action = changeFollowAction;
    }
}
