/*
 * Handles a tap on the follow button of a sign-up row. It reads the tapped user's follow type and
 * passes the row position and a weak reference to the row's button group to the list activity. The
 * activity removes the follow when the type is "follow" or "each", and adds one for any other
 * value. The adapter's listener must be an OuterRefHolder.
 */
package app.team.adapter;

import android.view.View;

import act.detail.callbacks.OuterRefHolder;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.R;
import com.dorvinix.act.model.ActApplyUserInfo;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

public final class ApplyFollowClickListener implements View.OnClickListener {
    public final ApplyPersonAdapter owner;
    public final ActApplyUserInfo model;
    public final ContainerViewHolder viewHolder;
    public final int position;

    public ApplyFollowClickListener(ContainerViewHolder viewHolder, ApplyPersonAdapter owner, ActApplyUserInfo info, int position, ContainerViewHolder holder) {
        this.viewHolder = viewHolder;
        this.owner = owner;
        this.model = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            ApplyActionHandler holder = owner.listener;
            int i = position;
            BaseUserModel userInfo = model;
            // The button group is looked up in the row's container at tap time, and the weak
            // reference does not keep that view alive while the follow call is pending.
            WeakReference<LoadingButtonGroup> buttonGroup = new WeakReference<LoadingButtonGroup>((LoadingButtonGroup) viewHolder.getContainerView().findViewById(R.id.followerButton));
            OuterRefHolder refHolder = (OuterRefHolder) holder;
            String followType = userInfo.getFollowType();
            // Switching on a String calls its hashCode, so a null follow type throws a
            // NullPointerException; the model must carry a value.
            switch (followType) {
                case "follow":
                case "each":
                    ActApplyPersonListActivity.deleteFollower(refHolder.outer.activity, i, userInfo, buttonGroup);
                    break;
                default:
                    ActApplyPersonListActivity.addFollower(refHolder.outer.activity, i, userInfo, buttonGroup);
            }
        }
    }
}
