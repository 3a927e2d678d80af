/*
 * Handles a tap on the follow button of a video item in the home recommend list. The adapter
 * builds one per bind, and only when the follow button is visible. On each click it reads the
 * adapter's current listener and does nothing if none is set. Otherwise it passes the bound
 * position, the item's user, and weak references to the button group and the follow-status text
 * view to the listener, cast to HomeRecommendListenerImpl.
 */
package app.team.adapter;

import app.main.act.adapter.OnHomePageListAdapterListener;

import android.view.View;
import android.widget.TextView;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.ActHomeListUserItem;
import com.dorvinix.act.model.ActHomeRecommendModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

import app.home.baseinfo.coroutine.HomeRecommendListenerImpl;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class FollowClickListener
implements View.OnClickListener{
    public final LoadingButtonGroup group;
    /**
     * The listener is read from here at click time, so a listener set after binding is still used.
     */
    public final HomePageListAdapter holder;
    public final ActHomeRecommendModel model;
    /**
     * This is the position captured when the item was bound, forwarded unchanged.
     */
    public final int position;
    public final ContainerViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        OnHomePageListAdapterListener onHomePageListAdapterListener = this.holder.listener;
        if (onHomePageListAdapterListener != null) {
            int n = this.position;
            BaseUserModel baseUserModel = this.model.getUserInfo();
            LoadingButtonGroup source = this.group;
            // Weak references let the listener update these views later without holding them
            // strongly.
            WeakReference<LoadingButtonGroup> weakReference = new WeakReference<LoadingButtonGroup>(source);
            // The status text is reached through the video layout's user item, not the activity
            // layout's.
            Object view2 = this.viewHolder.getContainerView().findViewById(R.id.videoHomeUserItem);
            Intrinsics.checkExpressionValueIsNotNull(view2, (String)"holder.videoHomeUserItem");
            view = (TextView)((ActHomeListUserItem)view2).getViewById(R.id.homeItemFollowStatus);
            WeakReference<TextView> weakReference2 = new WeakReference<TextView>((TextView)view);
            ((HomeRecommendListenerImpl)onHomePageListAdapterListener).didClickFollow(n, baseUserModel, weakReference, weakReference2);
        }
    }

    public FollowClickListener(LoadingButtonGroup loadingButtonGroup, HomePageListAdapter homePageListAdapter, ActHomeRecommendModel actHomeRecommendModel, int n, ContainerViewHolder containerViewHolder) {
        this.group = loadingButtonGroup;
        this.holder = homePageListAdapter;
        this.model = actHomeRecommendModel;
        this.position = n;
        this.viewHolder = containerViewHolder;
    }
}
