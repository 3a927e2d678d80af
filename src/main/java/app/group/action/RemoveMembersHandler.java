/*
 * Applies a member-removal result to the detail screen. It reads the removed user ids from the
 * returned intent, drops every member whose user id matches and lowers the member count. It then
 * redraws the members view. Nothing happens while the screen has no model.
 */
package app.group.action;

import com.dorvinix.act.model.GroupDetailModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveMembersHandler extends Lambda implements Function1 {
    public final RemoveMembersResult wrapper;

    public RemoveMembersHandler(RemoveMembersResult wrapper) {
        super(1);
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke(Object o) {
        GroupDetailModel model = wrapper.activity.model;
        if (model != null) {
            // 获取返回的数据
            ArrayList<String> removeIds = wrapper.intent.getStringArrayListExtra("result_remove_ids");
            // 将数据移除
            ArrayList<GroupDetailModel.GroupMember> removeMembers = new ArrayList<>();
            // For each id, every matching member is collected, so repeated entries for one user
            // are all removed. An id with no match adds nothing.
            for (String userId : removeIds) {
                List<GroupDetailModel.GroupMember> temp = new ArrayList<>();
                for (GroupDetailModel.GroupMember m : model.getMembers()) {
                    if (Intrinsics.areEqual(m.getUserId(), userId)) {
                        temp.add(m);
                    }
                }
                if (!temp.isEmpty()) {
                    removeMembers.addAll(temp);
                }
            }
            // 更新数据
            model.getMembers().removeAll(removeMembers);
            // The count falls by the number of ids, not by the number of members actually removed.
            // For example, a count of 10 with 3 ids gives 7, even if only 2 members matched.
            int maxNum = model.getMembersNum() - removeIds.size();

            GroupDetailModel current = wrapper.activity.model;
            if (current != null) {
                current.setMembersNum(maxNum);
            }

            wrapper.activity.getMembersView().setMembers(model.getMembers(), model.getMembersNum(), model.getMaxMembersNum());
        }
        return Unit.INSTANCE;
    }
}
