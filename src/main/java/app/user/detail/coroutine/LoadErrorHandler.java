/*
 * Handles a failed list request for the fragment reached through the ListHost. When the failure
 * hits the first page, it replaces the list with an empty view carrying the error message;
 * otherwise it marks the pending load-more as failed. Errors that AppUtils.isNetworkError accepts
 * get the no-network icon, and all others get the default empty view.
 */
package app.user.detail.coroutine;

import android.view.View;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.user.R;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorHandler extends Lambda implements Function1 {
    public final ListHost host;

    @Override
    public Object invoke(Object it) {
        View view;
        ApiException error = (ApiException) it;
        // A null error fails Kotlin's parameter check. A page index of 0 means no page has been
        // loaded yet, so the empty view is shown instead of a load-more failure.
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (host.fragment.pageInfo.getPage() == 0) {
            BaseQuickAdapter mAdapter = host.fragment.getMAdapter();
            if (AppUtils.isNetworkError(error)) {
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

    public LoadErrorHandler(ListHost listHost) {
        super(1);
        this.host = listHost;
    }
}
