/*
 * Handles a failed video list load on the manage screen. On the first page it replaces the list
 * with an empty view showing the error message, with the no-network image when the error is a
 * network error. On later pages it only marks load-more as failed, so rows already shown stay.
 */
package app.user.detail.coroutine;

import app.util.AppUtils;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyViewHandler extends Lambda implements Function1 {
    public final VideoManageFragment owner;

    @Override
    public final Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null exception fails the Kotlin non-null check and throws.
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Page 0 means the first page failed, so there are no rows to keep.
        if (this.owner.this$0.pageInfo.getPage() == 0) {
            this.owner.this$0.getMAdapter().setEmptyView(AppUtils.isNetworkError(apiException) ? AppUtils.createEmptyView(this.owner.this$0.getMContext(), apiException.message, com.dorvinix.user.R.drawable.user_ic_no_network) : AppUtils.createEmptyView(this.owner.this$0.getMContext(), apiException.message));
        } else {
            this.owner.this$0.getMAdapter().loadMoreFail();
        }
        return Unit.INSTANCE;
    }

    public EmptyViewHandler(VideoManageFragment videoManageFragment) {
        super(1);
        this.owner = videoManageFragment;
    }
}
