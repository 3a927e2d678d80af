/*
 * Handles a failed favorites-list request for the fragment's owner. On the first page it replaces
 * the list's empty view with one that carries the error message. On later pages it only marks
 * load-more as failed. The page it checks is the one ListLoadedAction advances after each
 * successful response.
 */
package app.user.favorites.callbacks;

import android.view.View;

import app.api.error.ApiException;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.user.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ActDataLoaderLambda extends Lambda implements Function1 {
    public final FavoritesVideoFragment host;

    public ActDataLoaderLambda(FavoritesVideoFragment favoritesVideoFragment) {
        super(1);
        this.host = favoritesVideoFragment;
    }

    /**
     * Receives the ApiException as an untyped object. A null argument throws a
     * NullPointerException naming "it" before any UI is touched.
     */
    public Object invoke(Object error) {
        ApiException apiException = (ApiException) error;
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
        }
        // Page 0 means no page has arrived yet, so the error becomes the whole list's content
        // rather than a footer state.
        if (this.host.owner.pager.getPage() == 0) {
            BaseQuickAdapter adapter = this.host.owner.getMAdapter();
            int code = apiException.code;
            // Error codes -100 and -101 get the no-network placeholder
            View createEmptyView = (code == -100 || code == -101) ? AppUtils.createEmptyView(this.host.owner.getMContext(), apiException.message, R.drawable.user_ic_no_network) : AppUtils.createEmptyView(this.host.owner.getMContext(), apiException.message);
            adapter.setEmptyView(createEmptyView);
        } else {
            // A later page failed, so the rows already loaded are left in place and only the
            // load-more footer switches to its failed state.
            this.host.owner.getMAdapter().loadMoreFail();
        }
        return Unit.INSTANCE;
    }
}
