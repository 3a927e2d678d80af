/*
 * Error handler for notice list loads. On page 0, it sets an empty view that shows the error
 * message, with the no-network image when AppUtils reports a network error. On later pages, it
 * calls loadMoreFail so rows already loaded stay visible.
 */
package app.leavemsg.ui;

import app.api.error.ApiException;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadFailAction extends Lambda implements Function1 {
    public final AbstractNoticeActivity.NoticeListLoader owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            if (this.owner.activity.getPageInfo().getPage() == 0) {
                this.owner.activity.getNoticeAdapter().setEmptyView(AppUtils.isNetworkError(apiException) ? AppUtils.createEmptyView(this.owner.activity, apiException.message, com.dorvinix.user.R.drawable.user_ic_no_network) : AppUtils.createEmptyView(this.owner.activity, apiException.message));
            } else {
                this.owner.activity.getNoticeAdapter().loadMoreFail();
            }
            return Unit.INSTANCE;
        }
        // A null exception throws, and the adapter is left unchanged.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ShowLoadFailAction(AbstractNoticeActivity.NoticeListLoader noticeListLoader) {
        super(1);
        this.owner = noticeListLoader;
    }
}
