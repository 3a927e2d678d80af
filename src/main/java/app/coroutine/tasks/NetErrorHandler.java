/*
 * Error callback that shows the network-error empty view on the fragment reached through a
 * RegisterActivityRef, using the ApiException's message as text.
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

/**
 * 页面加载异常回调
 */
public final class NetErrorHandler extends Lambda implements Function1 {
    public final RegisterActivityRef host;

    public NetErrorHandler(RegisterActivityRef host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not an ApiException fails this cast with a ClassCastException.
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            DouyinFragment fragment = this.host.fragment;
            Drawable drawable = AppUtils.getDrawable(R.drawable.list_empty_view_net_error);
            String message = apiException.message;
            // A null message becomes an empty string before it reaches showError.
            if (message == null) {
                message = "";
            }
            DouyinFragment.showError(fragment, drawable, message);
            return Unit.INSTANCE;
        } else {
            // For null input the Kotlin null check throws and names the argument it.
            Intrinsics.checkParameterIsNotNull(obj, "it");
            return null;
        }
    }
}
