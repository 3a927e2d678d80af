/*
 * Error callback for a fans list page load. It passes the exception to the owner activity's
 * onLoadError, which uses the current page to choose between an empty view and a load-more
 * failure.
 */
package app.user.follow.action;

import app.api.error.ApiException;

import com.dorvinix.user.view.mine.MineFansActivity.FansOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FansErrorAction extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public final FansOwner $owner;

    @Override
    public Unit invoke(ApiException apiException) {
        if (apiException != null) {
            this.$owner.activity.onLoadError(apiException);
            return Unit.INSTANCE;
        }
        // Reached only for a null exception; the check throws here.
        Intrinsics.checkParameterIsNotNull(apiException, "it");
        throw null;
    }

    public FansErrorAction(FansOwner fansOwner) {
        super(1);
        this.$owner = fansOwner;
    }
}
