/*
 * Handles a tap on the follow button of a home recommendation row. It gathers the row position,
 * the recommended user and a weak reference to the button's loading group. It adds a weak
 * reference to the follow status text inside the row's user item and passes all of this to
 * didClickFollow. The adapter's listener must be a HomeRecommendListenerImpl because it is cast
 * before the call. With no listener the tap is ignored.
 */
package app.team.adapter;

import android.view.View;
import android.widget.TextView;

import app.home.baseinfo.coroutine.HomeRecommendListenerImpl;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.ActHomeListUserItem;
import com.dorvinix.act.model.ActHomeRecommendModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

public final class HomeFollowClickListener implements View.OnClickListener {
    public final int position;
    public final LoadingButtonGroup loadingGroup;
    public final ActHomeRecommendModel model;
    public final HomePageListAdapter holder;
    public final ContainerViewHolder viewHolder;

    public HomeFollowClickListener(LoadingButtonGroup loadingGroup, HomePageListAdapter holder, ActHomeRecommendModel model, int position, ContainerViewHolder viewHolder) {
        this.loadingGroup = loadingGroup;
        this.holder = holder;
        this.model = model;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.listener != null) {
            FollowActionHandler listener = holder.listener;
            int i = position;
            BaseUserModel userInfo = model.getUserInfo();
            // Weak references let the handler update the button and label later without keeping
            // those views alive.
            WeakReference<LoadingButtonGroup> groupRef = new WeakReference<LoadingButtonGroup>(loadingGroup);
            // 关注状态文字位于用户条目控件内部
            ActHomeListUserItem userItem = (ActHomeListUserItem) viewHolder.getContainerView().findViewById(R.id.actHomeUserItem);
            // The cast assumes the view with the actHomeUserItem id is an ActHomeListUserItem; its
            // own getViewById then finds the status label.
            TextView followStatus = (TextView) userItem.getViewById(R.id.homeItemFollowStatus);
            ((HomeRecommendListenerImpl) listener).didClickFollow(i, userInfo, groupRef,
                    new WeakReference<TextView>(followStatus));
        }
    }
}
