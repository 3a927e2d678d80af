/*
 * Click listener for a group row's join button, holding the row's holder, its adapter, the group
 * model and the row position from binding. On a tap it reads the adapter's listener at that moment
 * and, if one is set, passes it the group id, agree and application flags, the position and the
 * row's LoadingButtonGroup.
 */
package app.team.adapter;

import android.view.View;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseGroupModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

public final class JoinButtonClickListener implements View.OnClickListener {
    public JoinButtonClickListener(ContainerViewHolder holder, GroupListAdapter adapter, BaseGroupModel group, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.group = group;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Read on each tap, so a listener set or replaced after binding is the one called.
        ButtonActionCallback listener = this.adapter.getListener();
        if (listener != null) {
            String groupId = this.group.getGroupId();
            boolean agreeFlag = this.group.getAgreeFlag();
            boolean applicationFlag = this.group.getApplicationFlag();
            int itemPosition = this.position;
            // Found through the holder at tap time and handed over as well, so the callback gets
            // the button group view itself, not only its data.
            LoadingButtonGroup loadingGroup = (LoadingButtonGroup)this.holder.getContainerView().findViewById(R.id.joinTeamLoadingGroup);
            listener.onFollowChanged(groupId, agreeFlag, applicationFlag, itemPosition, loadingGroup);
        }
    }

    public final ContainerViewHolder holder;
    public final GroupListAdapter adapter;
    public final BaseGroupModel group;
    /**
     * Row index at the time the row was bound; it is passed on unchanged.
     */
    public final int position;
}
