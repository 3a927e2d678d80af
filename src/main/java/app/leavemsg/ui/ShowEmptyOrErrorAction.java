/*
 * Error handler for the leave-message list. On page 0, the failure replaces the list with an empty
 * view that carries the error message, using the no-network image when AppUtils classes the error
 * as a network error. On any other page, it only marks the adapter's load-more as failed. A null
 * exception throws.
 */
package app.leavemsg.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.user.R;
import com.dorvinix.user.view.mine.message.LeaveMsgAllActivity;
import com.dorvinix.user.view.mine.message.LeaveMsgAllActivity.LeaveMsgAllActivityCallback;

import app.api.error.ApiException;
import app.util.AppUtils;
import base.ui.host.EmptyViewHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowEmptyOrErrorAction extends Lambda implements Function1 {
    public final LeaveMsgAllActivityCallback owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            // A getPage value of 0 picks the empty-view path. Any other value leaves the rows
            // already shown and only reports failure in the load-more footer.
            if (this.owner.activity.pageInfo.getPage() == 0) {
                if (AppUtils.isNetworkError(apiException)) {
                    BaseQuickAdapter mAdapter = this.owner.activity.getMAdapter();
                    EmptyViewHost host = LeaveMsgAllActivity.getEmptyViewHost(this.owner.activity);
                    String str = apiException.message;
                    // Only the network branch checks the host; a null host there throws from
                    // checkNotNullParameter.
                    if (host != null) {
                        mAdapter.setEmptyView(AppUtils.createEmptyView(host, str, R.drawable.user_ic_no_network));
                    } else {
                        Intrinsics.checkNotNullParameter(null, "$this$getRcBgNoNetworkEmptyView");
                        throw null;
                    }
                } else {
                    // Non-network errors use the plain empty view without the no-network image.
                    this.owner.activity.getMAdapter().setEmptyView(AppUtils.createEmptyView(LeaveMsgAllActivity.getEmptyViewHost(this.owner.activity), apiException.message));
                }
            } else {
                this.owner.activity.getMAdapter().loadMoreFail();
            }
            return Unit.INSTANCE;
        }
        // A null exception throws, and nothing is shown.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ShowEmptyOrErrorAction(LeaveMsgAllActivityCallback leaveMsgAllActivityCallback) {
        super(1);
        this.owner = leaveMsgAllActivityCallback;
    }
}
