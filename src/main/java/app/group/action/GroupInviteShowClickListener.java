/*
 * Click handler that turns on select-all on the invite screen. It calls setAllMembersSelected with
 * true and then setRightTitleStatue with true, so the members and the right title switch on
 * together.
 */
package app.group.action;

import android.view.View;

import com.dorvinix.act.view.group.GroupMemInviteActivity;

public final class GroupInviteShowClickListener implements View.OnClickListener {
    public final GroupMemInviteActivity activity;

    public GroupInviteShowClickListener(GroupMemInviteActivity groupMemInviteActivity) {
        this.activity = groupMemInviteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupMemInviteActivity.setAllMembersSelected(this.activity, true);
        GroupMemInviteActivity.setRightTitleStatue(this.activity, true);
    }
}
