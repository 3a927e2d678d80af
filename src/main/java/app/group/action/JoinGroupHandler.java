/*
 * Handles the result of a join request made from the group detail screen; a null member result
 * changes nothing. Otherwise the group's agree flag picks one of two paths. When approval is
 * needed, the group is marked as having a pending application and the header's join status is
 * redrawn. When it is not, the group takes the returned member id, gains the current user as a
 * member and is refreshed on screen.
 */
package app.group.action;

import android.content.Context;

import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.baselibrary.model.BaseGroupModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class JoinGroupHandler extends Lambda implements Function2 {
    public final JoinGroupTask.UserCallback wrapper;

    public JoinGroupHandler(JoinGroupTask.UserCallback wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        BaseGroupModel groupMember = (BaseGroupModel) o;
        // 加入成功后，修改成员数
        if (groupMember != null) {
            // On this path the member count is left untouched and only the application flag
            // changes.
            if (wrapper.outer.group.getAgreeFlag()) {
                wrapper.outer.group.setApplicationFlag(true);
                GroupDetailActivity.getHeaderView(wrapper.outer.activity).setJoinStatus(wrapper.outer.group);
                AppUtils.showToast((Context) wrapper.outer.activity, (CharSequence) "加入申请已提交，请等待管理员审核");
            } else {

                AppUtils.showToast((Context) wrapper.outer.activity, (CharSequence) "门会加入成功");
                wrapper.outer.group.setGroupMemberId(groupMember.getGroupMemberId());
                wrapper.outer.group.addMemNum(wrapper.user.getAvatarUrl(), wrapper.user.getUserId(), wrapper.user.getNickname());
                GroupDetailActivity.refreshGroupInfo(wrapper.outer.activity, wrapper.outer.group);
            }
        }
        return Unit.INSTANCE;
    }
}
