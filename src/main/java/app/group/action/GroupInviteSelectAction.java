/*
 * Responds to a member's selection toggle on the invite list. The activity updates that member's
 * selection first. Only then is getSelected read, so the check sees the new state, and a member
 * left unselected switches the right title off.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupMemInviteActivity;
import com.dorvinix.baselibrary.model.BaseUserModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupInviteSelectAction extends Lambda implements Function2 {
    public final GroupInviteOwner outer;

    public GroupInviteSelectAction(GroupInviteOwner groupInviteOwner) {
        super(2);
        this.outer = groupInviteOwner;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BaseUserModel baseUserModel = (BaseUserModel) o;
        // The second argument arrives boxed, so it is read through Number as an int and passed
        // unchanged to changeSelectedStatusOf.
        int i = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(baseUserModel, "userModel");
        GroupMemInviteActivity.changeSelectedStatusOf(this.outer.outer, baseUserModel, i);
        if (!baseUserModel.getSelected()) {
            GroupMemInviteActivity.setRightTitleStatue(this.outer.outer, false);
        }
        return Unit.INSTANCE;
    }
}
