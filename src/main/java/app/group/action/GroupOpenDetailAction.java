/*
 * Item-click callback for a group list. It takes the clicked BaseGroupModel and its position, and
 * opens the group detail screen for that group's id using the adapter's context.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.baselibrary.model.BaseGroupModel;

import app.team.adapter.GroupListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupOpenDetailAction extends Lambda implements Function2 {
    public final GroupListAdapter groupDetailHolder;

    public GroupOpenDetailAction(GroupListAdapter adapter) {
        super(2);
        groupDetailHolder = adapter;
    }

    @Override
    public Object invoke(Object value, Object position) {
        BaseGroupModel baseGroupModel = (BaseGroupModel) value;
        // A null model throws through Kotlin's parameter check before the start call is reached.
        // The position argument is not read.
        if (baseGroupModel == null) {
            Intrinsics.throwParameterIsNullException("baseGroupModel");
        }
        GroupDetailActivity.Companion.start(groupDetailHolder.context, baseGroupModel.getGroupId());
        return Unit.INSTANCE;
    }
}
