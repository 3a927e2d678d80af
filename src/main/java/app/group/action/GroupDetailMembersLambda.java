/*
 * Two-argument callback for a group-detail load: given the fetched GroupDetailModel, it copies the
 * member list, member count and member limit into the activity's own groupModel, then hands the
 * same three values to the members adapter for display. The String second argument is never read,
 * and a null model leaves both the activity and the adapter untouched.
 */
package app.group.action;

import com.dorvinix.act.model.GroupDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailMembersLambda extends Lambda implements Function2 {
    public final GroupDetailOwner owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        GroupDetailModel groupDetailModel = (GroupDetailModel) obj;
        String str = (String) obj2;
        if (groupDetailModel != null) {
            GroupDetailModel currentModel = this.owner.activity.groupModel;
            if (currentModel != null) {
                currentModel.setMembers(groupDetailModel.getMembers());
            }
            // The field is re-read before each setter rather than cached; a null groupModel skips
            // only these copies, while the adapter bind below still runs with the fetched values.
            currentModel = this.owner.activity.groupModel;
            if (currentModel != null) {
                currentModel.setMembersNum(groupDetailModel.getMembersNum());
            }
            currentModel = this.owner.activity.groupModel;
            if (currentModel != null) {
                currentModel.setMaxMembersNum(groupDetailModel.getMaxMembersNum());
            }
            this.owner.activity.getMembersAdapter().bindMembers(groupDetailModel.getMembers(), groupDetailModel.getMembersNum(), groupDetailModel.getMaxMembersNum());
        }
        return Unit.INSTANCE;
    }

    public GroupDetailMembersLambda(GroupDetailOwner groupDetailOwner) {
        super(2);
        this.owner = groupDetailOwner;
    }
}
