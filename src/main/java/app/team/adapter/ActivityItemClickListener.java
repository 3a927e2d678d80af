/*
 * Handles a tap on a recommended activity's collect button. The activity's current collection flag
 * picks an uncollect or a collect request, which is launched through the list's listener with weak
 * references to the status label and the button.
 */
package app.team.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorvinix.act.R;
import com.dorvinix.act.model.ActHomeRecommendModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

import app.api.error.RequestLauncherKt;
import app.home.baseinfo.coroutine.CollectRequestAction;
import app.home.baseinfo.coroutine.UncollectRequestAction;
import app.home.baseinfo.coroutine.HomeRecommendListenerImpl;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

/**
 * Click handler for an activity row's collect button: a collected activity is removed from the
 * user's collections, any other one is added; the label changes when the server has answered.
 */
public final class ActivityItemClickListener implements View.OnClickListener {
    public final HomePageListAdapter holder;
    public final ActHomeRecommendModel model;
    public final ContainerViewHolder viewHolder;

    public ActivityItemClickListener(HomePageListAdapter holder, ActHomeRecommendModel model, ContainerViewHolder viewHolder) {
        this.holder = holder;
        this.model = model;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap does nothing.
        if (holder.listener == null) return;
        // The listener must be a HomeRecommendListenerImpl, because it is both the request host
        // and, when collecting, an argument of the request.
        HomeRecommendListenerImpl host = (HomeRecommendListenerImpl) holder.listener;
        // Both views are looked up in the row's container on each click and held weakly, so a
        // recycled or destroyed row is not kept alive while the request runs.
        WeakReference<TextView> labelRef = new WeakReference<>(viewHolder.getContainerView().findViewById(R.id.actHomeItemCollectStatus));
        WeakReference<LoadingButtonGroup> buttonRef = new WeakReference<>(viewHolder.getContainerView().findViewById(R.id.actHomeItemCollect));
        // Example: a flag of true sends the uncollect request, and false sends the collect
        // request.
        if (model.getActivity().getAlreadyCollectionFlag()) {
            RequestLauncherKt.request(host, new UncollectRequestAction(model, labelRef, buttonRef));
        } else {
            RequestLauncherKt.request(host, new CollectRequestAction(host, model, labelRef, buttonRef));
        }
    }
}
