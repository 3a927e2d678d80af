/*
 * Applies one page of notice results to the owner's adapter. On a refresh it replaces the data or
 * shows an empty view; otherwise it appends the page. In both cases it then calls the page info's
 * nextPage and tells the adapter whether more pages remain. A null result changes nothing.
 */
package app.leavemsg.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.api.error.ActListResult;
import app.user.notice.diff.NoticeDiffCallback;
import app.util.AppUtils;

import com.dorvinix.user.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadPageResultAction extends Lambda implements Function2 {
    public final AbstractNoticeActivity.NoticeListLoader owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ActListResult actListResult = (ActListResult) obj;
        if (actListResult != null) {
            if (this.owner.refresh) {
                Collection collection = actListResult.content;
                // Null and empty content are handled the same way: the adapter gets a fresh empty
                // list and an empty view, so no rows from before the refresh remain.
                if (collection == null || collection.isEmpty()) {
                    this.owner.activity.getNoticeAdapter().setNewData(new ArrayList<>());
                    this.owner.activity.getNoticeAdapter().setEmptyView(AppUtils.createEmptyView(this.owner.activity, "暂时没有任何消息哦~"));
                } else {
                    this.owner.activity.getNoticeAdapter().setDiffData(new NoticeDiffCallback(actListResult.content));
                    AbstractNoticeActivity abstractNoticeActivity = this.owner.activity;
                    // The firstLoad flag limits the layout animation to the first refresh that
                    // brings data. Clearing the flag stops later refreshes from animating again.
                    if (abstractNoticeActivity.firstLoad) {
                        abstractNoticeActivity.firstLoad = false;
                        ((RecyclerView) abstractNoticeActivity._$_findCachedViewById(R.id.noticeRecyclerView)).scheduleLayoutAnimation();
                    }
                }
            } else {
                this.owner.activity.getNoticeAdapter().addData(actListResult.content);
            }
            // This runs after every non-null result, refresh or append alike.
            this.owner.activity.getPageInfo().nextPage();
            // loadMoreEnd stops further load-more requests when the server marks the page as last.
            // loadMoreComplete only ends the current one.
            if (actListResult.last) {
                this.owner.activity.getNoticeAdapter().loadMoreEnd();
            } else {
                this.owner.activity.getNoticeAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }

    public LoadPageResultAction(AbstractNoticeActivity.NoticeListLoader noticeListLoader) {
        super(2);
        this.owner = noticeListLoader;
    }
}
