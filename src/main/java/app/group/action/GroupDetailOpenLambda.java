/*
 * Item-click callback for the group list adapter: it receives the tapped BaseGroupModel and its
 * position and opens GroupDetailActivity for that group's id, using the adapter's context. The
 * position is unboxed but not otherwise used.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.baselibrary.model.BaseGroupModel;

import app.team.adapter.MyGroupListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailOpenLambda extends Lambda implements Function2 {
    public final MyGroupListAdapter owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        BaseGroupModel baseGroupModel = (BaseGroupModel) obj;
        ((Number) obj2).intValue();
        if (baseGroupModel != null) {
            GroupDetailActivity.Companion.start(this.owner.context, baseGroupModel.getGroupId());
            return Unit.INSTANCE;
        }
        // A null model ends here with Kotlin's null-parameter exception, so the throw below is
        // never reached.
        Intrinsics.throwParameterIsNullException("baseGroupModel");
        throw null;
    }

    public GroupDetailOpenLambda(MyGroupListAdapter groupListAdapter2) {
        super(2);
        this.owner = groupListAdapter2;
    }
}
