/*
 * Error callback with the same behaviour as ShowAuthMessageToast: it shows an ApiException's
 * message as a toast on the MineInfoActivity it holds.
 */
package app.user.follow.action;

import com.dorvinix.user.view.mine.MineInfoActivity;
import app.api.error.ApiException;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowUserMessageToast extends Lambda implements Function1 {
    public final MineInfoActivity owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null exception throws through Kotlin's parameter check, so the caller must always pass
        // an exception.
        if (apiException != null) {
            AppUtils.showToast(this.owner, apiException.message);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ShowUserMessageToast(MineInfoActivity favoritesCollectFragment) {
        super(1);
        this.owner = favoritesCollectFragment;
    }
}
