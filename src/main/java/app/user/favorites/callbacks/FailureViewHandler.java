/*
 * Handles a failed request for the favorites list behind a FavoritesRequestBuilder, choosing the
 * empty-view icon from the error code. On the first page the adapter shows an empty view with the
 * error message. On later pages only the load-more footer is set to failed.
 */
package app.user.favorites.callbacks;

import android.view.View;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.user.R;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FailureViewHandler extends Lambda implements Function1 {
    public final FavoritesRequestBuilder host;

    @Override
    public Object invoke(Object it) {
        View view;
        ApiException error = (ApiException) it;
        // A null error fails Kotlin's parameter check. Otherwise page 0, before any page has
        // loaded, leads to the empty view, and any later page leads to the load-more failure.
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (host.fragment.pageInfo.getPage() == 0) {
            BaseQuickAdapter mAdapter = host.fragment.getMAdapter();
            int i = error.code;
            // -100 / -101 显示无网络的空视图
            if (i == -100 || i == -101) {
                view = AppUtils.createEmptyView(host.fragment.getMContext(), error.message, R.drawable.user_ic_no_network);
            } else {
                view = AppUtils.createEmptyView(host.fragment.getMContext(), error.message);
            }
            mAdapter.setEmptyView(view);
        } else {
            host.fragment.getMAdapter().loadMoreFail();
        }
        return Unit.INSTANCE;
    }

    public FailureViewHandler(FavoritesRequestBuilder favoritesRequestBuilder) {
        super(1);
        this.host = favoritesRequestBuilder;
    }
}
