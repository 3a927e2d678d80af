/*
 * Applies a page of replies. A non-null result is appended to the fragment's list adapter, the
 * refresh view is given the result's first and last flags, and the fragment's reply total is set
 * from the result's totalElements.
 */
package app.coroutine.tasks;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.api.error.ActListResult;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReplyListUpdateAction extends Lambda implements Function2 {
    public final MemberListLoader captured;

    public ReplyListUpdateAction(MemberListLoader $receiver) {
        super(2);
        this.captured = $receiver;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((ActListResult) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(ActListResult it, String page) {
        // A null result leaves the list, the refresh view and the totals as they were.
        if (it == null) {
            return;
        }
        // addDatas gets the page content with its first and last flags; if it returns false, the
        // fragment's deleteComment$default is called, as in ActMsgClickListener.
        if (!CommentReplyListFragment.getListAdapter(this.captured.outer).addDatas(it.content, it.first, null, it.last, true, true)) {
            CommentReplyListFragment.deleteComment$default(this.captured.outer, null, 1);
        }
        ((CstmSmartRefreshLayout) this.captured.outer._$_findCachedViewById(R.id.commentReplyRefreshView)).finishLoad(it.first, it.last);
        // Overwrites the running reply total with the result's count, replacing any local
        // increments or decrements made before.
        CommentReplyListFragment.setTotalReplySize(this.captured.outer, it.totalElements);
    }
}
