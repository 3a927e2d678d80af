/*
 * Success callback for a followed-users page load. It puts the page into the owner activity's
 * adapter and advances the shared page counter. A null result leaves the list untouched.
 */
package app.user.follow.action;

import app.api.error.ActListResult;

import com.dorvinix.user.R;
import com.dorvinix.user.view.mine.MineFollowActivity.FollowOwner;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowPageLoadAction extends Lambda<Unit> implements Function2<ActListResult, String, Unit> {
    public final FollowOwner $owner;

    @Override
    public Unit invoke(ActListResult actListResult, String str) {
        if (actListResult != null) {
            // A refresh replaces the list: a null or empty page clears the adapter and shows a
            // fixed no-data message, while other pages go through setDiffList.
            if (this.$owner.refresh) {
                Collection list = actListResult.content;
                if (list == null || list.isEmpty()) {
                    this.$owner.activity.getMAdapter().setNewData(null);
                    this.$owner.activity.setAdapterEmptyView("暂时还没有关注哦~", R.drawable.user_ic_no_data);
                } else {
                    this.$owner.activity.getMAdapter().setDiffList(actListResult.content);
                }
            } else {
                // Pages that are not a refresh are appended after the rows already shown.
                this.$owner.activity.getMAdapter().addData(actListResult.content);
            }
            // Advanced for every non-null result, even an empty refresh page.
            this.$owner.activity.getPageInfo().nextPage();
            // last ends load-more; otherwise the adapter hears that this page finished loading.
            if (actListResult.last) {
                this.$owner.activity.getMAdapter().loadMoreEnd();
            } else {
                this.$owner.activity.getMAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }

    public FollowPageLoadAction(FollowOwner followOwner) {
        super(2);
        this.$owner = followOwner;
    }
}
