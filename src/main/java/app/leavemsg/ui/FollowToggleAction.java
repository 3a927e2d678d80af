/*
 * Success callback for a paged message list: it advances the page counter, replaces the data on
 * refresh or appends it on load-more, and then sets the load-more state from the last-page flag.
 */
package app.leavemsg.ui;

import java.util.ArrayList;
import java.util.Collection;

import app.api.error.ActListResult;
import app.user.notice.diff.MessageDiffCallback;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowToggleAction extends Lambda implements Function2 {
    public final LeaveMsgPageHolder pageHolder;

    @Override
    public Object invoke(Object t, Object t2) {


        ActListResult
                it = (ActListResult)t;

        String n = (String)t2;


        // A null result changes nothing: the page is not advanced and the load-more state is left
        // as it was.
        if (it != null) {
            // The page advances before the data is applied, so after the first successful load
            // getPage no longer returns 0 and later errors take the load-more branch.
            this.pageHolder.activity.pageHelper.nextPage();
            if (this.pageHolder.isRefresh) {
                Collection list = it.list;
                // A refresh with a null or empty list clears the adapter and shows the no-messages
                // empty view.
                if (list == null || list.isEmpty()) {
                    this.pageHolder.activity.getMAdapter().setNewData(new ArrayList());
                    this.pageHolder.activity.getMAdapter().setEmptyView(AppUtils.createEmptyView(this.pageHolder.activity.getMContext(), "暂时没有任何留言哦~"));
                } else {
                    // A non-empty refresh is applied through MessageDiffCallback, so the adapter
                    // updates from a diff of old and new items rather than resetting.
                    this.pageHolder.activity.getMAdapter().setDiffData(new MessageDiffCallback(it.list));
                }
            } else {
                this.pageHolder.activity.getMAdapter().addData(it.list);
            }
            if (it.isLastPage) {
                this.pageHolder.activity.getMAdapter().loadMoreEnd();
            } else {
                this.pageHolder.activity.getMAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }

    public FollowToggleAction(LeaveMsgPageHolder holder) {
        super(2);
        this.pageHolder = holder;
    }
}
