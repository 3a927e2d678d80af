/*
 * Click handler that turns off select-all on the invite screen. It calls setAllMembersSelected
 * with false and then setRightTitleStatue with false, so the members and the right title go back
 * to the off state together.
 */
package app.group.action;

import android.view.View;

import com.dorvinix.act.view.group.GroupMemInviteActivity;

public final class GroupInviteHideClickListener implements View.OnClickListener {
    public final GroupMemInviteActivity activity;

    public GroupInviteHideClickListener(GroupMemInviteActivity groupMemInviteActivity) {
        this.activity = groupMemInviteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupMemInviteActivity.setAllMembersSelected(this.activity, false);
        GroupMemInviteActivity.setRightTitleStatue(this.activity, false);
    }
}
