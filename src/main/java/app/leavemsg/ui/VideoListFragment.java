/*
 * Success callback for the all-messages list: it refreshes or appends the leave-message adapter's
 * data, advances the pager and sets the load-more state from the result's last-page flag.
 */
package app.leavemsg.ui;

import android.view.View;

import com.dorvinix.user.view.mine.message.LeaveMsgAllActivity;
import com.dorvinix.user.view.mine.message.LeaveMsgAllActivity.LeaveMsgAllActivityCallback;

import java.util.Collection;

import app.api.error.ActListResult;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VideoListFragment extends Lambda implements Function2 {
    public final LeaveMsgAllActivityCallback callback;

    @Override
    public Object invoke(Object t, Object t2) {

        ActListResult it = (ActListResult)t;

        String n = (String)t2;

        // A null result changes nothing: no data update, no page advance and no load-more state
        // change.
        if (it != null) {
            if (callback.isRefresh) {
                Collection list = it.content;
                // A refresh with null or empty content clears the leave-message adapter and sets
                // the no-messages empty view through getMAdapter; the two accessors are used side
                // by side.
                if (list == null || list.isEmpty()) {
                    LeaveMsgAllActivity.getLeaveMsgAdapter(callback.activity).setNewData(null);
                    View view = AppUtils.createEmptyView(callback.activity, "暂时没有任何留言哦~");
                    callback.activity.getMAdapter().setEmptyView(view);
                } else {
                    // On a non-empty refresh, refreshData replaces the current items with this
                    // page's content.
                    LeaveMsgAllActivity.getLeaveMsgAdapter(callback.activity).refreshData(it.content);
                }
            } else {
                // On load-more, the page's content is appended after the items already shown.
                LeaveMsgAllActivity.getLeaveMsgAdapter(callback.activity).addData(it.content);
            }
            // The pager advances only after the data is applied and only for a non-null result.
            callback.activity.pager.nextPage();
            // On the last page, loadMoreEnd stops further load-more requests; otherwise
            // loadMoreComplete leaves paging open.
            if (it.last) {
                callback.activity.getMAdapter().loadMoreEnd();
            } else {
                callback.activity.getMAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }

    public VideoListFragment(LeaveMsgAllActivityCallback callback) {
        super(2);
        this.callback = callback;
    }
}
