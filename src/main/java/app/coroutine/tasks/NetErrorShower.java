/*
 * Shows the fragment's empty view with the network-error drawable and the exception's message when
 * an API call fails.
 */
package app.coroutine.tasks;

import android.graphics.drawable.Drawable;

import com.dorvinix.video.R;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class NetErrorShower extends Lambda implements Function1 {
    public final ButtonGroupHolder holder;

    public NetErrorShower(ButtonGroupHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null exception fails the parameter check instead of showing anything.
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        DouyinFragment douyinFragment = this.holder.this$0;
        Drawable drawable = AppUtils.getDrawable(R.drawable.list_empty_view_net_error);
        String message = apiException.message;
        // A null message is passed as an empty string, so showEmpty always gets text.
        DouyinFragment.showEmpty(douyinFragment, drawable, message != null ? message : "");
        return Unit.INSTANCE;
    }
}
