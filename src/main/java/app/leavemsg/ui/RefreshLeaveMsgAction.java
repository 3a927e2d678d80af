/*
 * Calls finishRefresh on the SmartRefreshLayout of the activity held by a
 * LeaveMsgAllActivityCallback and returns Unit. It takes no input, so it behaves the same each
 * time it runs.
 */
package app.leavemsg.ui;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;
import com.dorvinix.user.view.mine.message.LeaveMsgAllActivity.LeaveMsgAllActivityCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLeaveMsgAction extends Lambda implements Function0 {
    public final LeaveMsgAllActivityCallback owner;

    @Override
    public Object invoke() {
        ((SmartRefreshLayout) this.owner.activity._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    public RefreshLeaveMsgAction(LeaveMsgAllActivityCallback leaveMsgAllActivityCallback) {
        super(0);
        this.owner = leaveMsgAllActivityCallback;
    }
}
