/*
 * Handles a tap on the remove control of a team member row. When the adapter has a
 * FollowStatusListener, it collects the member's user id, group member id and nickname and the row
 * position. It hands these to removeMember with a weak reference to the row's remove loading view.
 * With no listener set, the tap is ignored.
 */
package app.team.adapter;

import android.view.View;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.R;
import com.dorvinix.act.model.GroupMemsModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

public final class GroupMemberRemoveClickListener implements View.OnClickListener {
    public final TeamMemsAdapter adapter;
    public final GroupMemsModel member;
    public final ContainerViewHolder viewHolder;
    public final int position;

    public GroupMemberRemoveClickListener(ContainerViewHolder viewHolder, TeamMemsAdapter adapter, GroupMemsModel member, ContainerViewHolder holder, int position) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.member = member;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            FollowStatusListener listener = adapter.listener;
            // Both the user id and the nickname come from member.getUser(), so a member without a
            // user object throws here.
            String userId = member.getUser().getUserId();
            String groupMemberId = member.getGroupMemberId();
            String nickname = member.getUser().getNickname();
            int i = position;
            // The loading view is found in the stored holder's container when the tap happens, not
            // when the listener is built.
            WeakReference<LoadingButtonGroup> loadingRef = new WeakReference<LoadingButtonGroup>((LoadingButtonGroup) viewHolder.getContainerView().findViewById(R.id.teamMemRemoveLoadingView));
            listener.removeMember(userId, groupMemberId, nickname,
                    i,
                    loadingRef);
        }
    }
}
