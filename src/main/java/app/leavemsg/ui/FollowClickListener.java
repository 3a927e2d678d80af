/*
 * Error callback for a paged message list: on a failed load it shows an empty view with the error
 * message if nothing has been loaded yet, or marks load-more as failed otherwise.
 */
package app.leavemsg.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.api.error.ApiException;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowClickListener extends Lambda implements Function1 {
    public final LeaveMsgPageHolder pageHolder;

    @Override
    public Object invoke(Object t) {
        View equipmentBorrowBreaksFeature;


        ApiException it = (ApiException)t;

        // A null error is rejected with Kotlin's parameter null-check exception before any UI is
        // touched.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Page 0 means no page has loaded yet, so the empty view replaces the list; on later pages
        // the loaded items stay and only the load-more footer reports the failure.
        if (this.pageHolder.activity.pageHelper.getPage() == 0) {
            BaseQuickAdapter mAdapter = this.pageHolder.activity.getMAdapter();
            // Network errors get the no-network drawable; any other error uses the default empty
            // view with the same message.
            if (AppUtils.isNetworkError(it)) {
                equipmentBorrowBreaksFeature = AppUtils.createEmptyView(this.pageHolder.activity.getMContext(), it.message, com.dorvinix.user.R.drawable.user_ic_no_network);
            } else {
                equipmentBorrowBreaksFeature = AppUtils.createEmptyView(this.pageHolder.activity.getMContext(), it.message);
            }
            mAdapter.setEmptyView(equipmentBorrowBreaksFeature);
        } else {
            this.pageHolder.activity.getMAdapter().loadMoreFail();
        }
        return Unit.INSTANCE;
    }

    public FollowClickListener(LeaveMsgPageHolder holder) {
        super(1);
        this.pageHolder = holder;
    }
}
