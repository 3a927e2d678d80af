/*
 * Handles a failed page load for the video list. When the first page fails, the adapter gets an
 * empty view with the error message, using the no-network image for network errors. When a later
 * page fails, it only calls loadMoreFail and keeps the rows already shown.
 */
package app.user.detail.coroutine;

import app.util.AppUtils;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadFailureHandler extends Lambda implements Function1 {
    public final VideoListFragment owner;

    @Override
    public final Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null exception fails the Kotlin non-null check and throws.
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Page 0 is the first page, so the empty view takes the place of the whole list.
        if (this.owner.this$0.pageInfo.getPage() == 0) {
            this.owner.this$0.getMAdapter().setEmptyView(AppUtils.isNetworkError(apiException) ? AppUtils.createEmptyView(this.owner.this$0.getMContext(), apiException.message, com.dorvinix.user.R.drawable.user_ic_no_network) : AppUtils.createEmptyView(this.owner.this$0.getMContext(), apiException.message));
        } else {
            this.owner.this$0.getMAdapter().loadMoreFail();
        }
        return Unit.INSTANCE;
    }

    public LoadFailureHandler(VideoListFragment videoListFragment) {
        super(1);
        this.owner = videoListFragment;
    }
}
