/*
 * Error callback that takes an ApiException from a request and posts its message into the
 * comments2 LiveData of the detail activity's view model, which it reaches through the activity
 * field of the held DetailMapSetup.
 */
package act.detail.callbacks;

import app.api.error.ApiException;
import com.dorvinix.act.view.detail.ActDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityModelPoster extends Lambda implements Function1 {
    public final DetailMapSetup fragment;

    @Override
    public Object invoke(Object o) {
        ApiException it = (ApiException) o;
        // A null exception is rejected through Intrinsics before the view model is touched;
        // postValue lets the message be delivered on the main thread from any thread.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            ActDetailActivity.viewModelOf(this.fragment.activity).getComments2().postValue(it.message);
            return Unit.INSTANCE;
        }
    }

    public ActivityModelPoster(DetailMapSetup outer) {
        super(1);
        this.fragment = outer;
    }
}
