/*
 * Ends the pull-to-refresh state of the SmartRefreshLayout on the loader's activity and returns
 * Unit. It reads no result, so it does the same thing whenever it is invoked.
 */
package app.leavemsg.ui;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutAction extends Lambda implements Function0 {
    public final AbstractNoticeActivity.NoticeListLoader owner;

    @Override
    public Object invoke() {
        ((SmartRefreshLayout) this.owner.activity._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    public RefreshLayoutAction(AbstractNoticeActivity.NoticeListLoader noticeListLoader) {
        super(0);
        this.owner = noticeListLoader;
    }
}
