/*
 * Opens the detail screen for a group tapped in the group list adapter. The group model must not
 * be null. Only its group id is passed to GroupDetailActivity.Companion.start, together with the
 * adapter's context, and the second argument is not used.
 */
package app.group.action;

import app.team.adapter.GroupListAdapter;
import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.baselibrary.model.BaseGroupModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenGroupDetailAction extends Lambda implements Function2 {
    public final GroupListAdapter owner;

    public OpenGroupDetailAction(GroupListAdapter groupListAdapter) {
        super(2);
        this.owner = groupListAdapter;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BaseGroupModel baseGroupModel = (BaseGroupModel) o;
        Intrinsics.checkNotNullParameter(baseGroupModel, "baseTeamModel");
        GroupDetailActivity.Companion.start(this.owner.context, baseGroupModel.getGroupId());
        return Unit.INSTANCE;
    }
}
