/*
 * Error callback that takes an ApiException and shows the network-error empty view, with the
 * exception's message as text, on the fragment held by a UserAvatarActivity2.
 */
package app.coroutine.tasks;

import android.graphics.drawable.Drawable;
import app.api.error.ApiException;
import app.util.AppUtils;
import com.dorvinix.video.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorPlaceholderHandler extends Lambda implements Function1 {
    public final UserAvatarActivity2 host;

    public ErrorPlaceholderHandler(UserAvatarActivity2 host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object obj) {
        if (obj != null) {
            DouyinFragment baseFragment2 = this.host.fragment;
            Drawable drawable = AppUtils.getDrawable(R.drawable.list_empty_view_net_error);
            // Any argument that is not an ApiException fails this cast with a ClassCastException.
            String message = ((ApiException) obj).message;
            // A null message becomes an empty string, so showError always receives text.
            if (message == null) {
                message = "";
            }
            DouyinFragment.showError(baseFragment2, drawable, message);
            return Unit.INSTANCE;
        }
        // Reached only for null input, where the Kotlin null check throws and names the argument
        // it.
        Intrinsics.checkParameterIsNotNull(obj, "it");
        return null;
    }
}
