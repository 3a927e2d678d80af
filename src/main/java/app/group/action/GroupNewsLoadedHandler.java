/*
 * Callback for a loaded page of group news. A null result is ignored. Otherwise each item's user
 * has its follow status formatted, then the screen's news count is updated and the items are
 * shown.
 */
package app.group.action;

import com.dorvinix.act.model.GroupNewsModel;
import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.baselibrary.model.BaseActModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupNewsLoadedHandler extends Lambda implements Function2 {
    public final GroupDetailActivity.LoadGroupDetail activityRef;

    public GroupNewsLoadedHandler(GroupDetailActivity.LoadGroupDetail activityRef) {
        super(2);
        this.activityRef = activityRef;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        GroupNewsModel data = (GroupNewsModel) o;
        if (data != null) {
            // Formatting runs before showNews, so the rendered items already carry the formatted
            // follow state.
            for (BaseActModel m : data.getActivity()) {
                m.getUser().formatFollowStatus();
            }

            GroupDetailActivity.updateNewsNumber(activityRef.activity, data.getNumber());
            activityRef.activity.showNews(data.getNumber(), data.getActivity());

        }

        return Unit.INSTANCE;
    }
}
