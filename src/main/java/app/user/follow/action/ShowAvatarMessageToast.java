/*
 * Error callback that shows an ApiException's message as a toast, using the UserAvatarActivity it
 * holds as the context.
 */
package app.user.follow.action;

import com.dorvinix.user.view.mine.UserAvatarActivity;
import app.api.error.ApiException;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAvatarMessageToast extends Lambda implements Function1 {
    public final UserAvatarActivity owner;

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

    public ShowAvatarMessageToast(UserAvatarActivity userAvatarActivity2) {
        super(1);
        this.owner = userAvatarActivity2;
    }
}
