/*
 * Handles a tap on the chat control of a sign-up row. When the adapter has a listener, it fetches
 * the IM service by its route. If that object is an IIMProvider, it asks it to log in to IM from
 * the list activity. It passes a StartPrivateChat callback for the tapped user and a ToastShower
 * built from the same holder.
 */
package app.team.adapter;

import android.view.View;

import act.detail.callbacks.OuterRefHolder;
import act.detail.callbacks.StartPrivateChat;
import act.detail.callbacks.ToastShower;

import app.text.StringUtils;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.model.ActApplyUserInfo;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;

import app.util.AppUtils;

public final class ApplyChatClickListener implements View.OnClickListener {
    public final ApplyPersonAdapter owner;
    public final ActApplyUserInfo info;

    public ApplyChatClickListener(ApplyPersonAdapter owner, ActApplyUserInfo info, int position, ContainerViewHolder holder) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            ApplyActionHandler holder = owner.listener;
            ActApplyUserInfo userInfo = info;
            OuterRefHolder refHolder = (OuterRefHolder) holder;
            Object service = StringUtils.navigateTo("/im/service");
            // A missing route, or an object of another type, gives null here, and the tap then
            // does nothing.
            IIMProvider provider = service instanceof IIMProvider ? (IIMProvider) service : null;
            if (provider != null) {
                // outer.activity 是所在的报名人员列表页
                provider.smartLoginIM(refHolder.outer.activity,
                        new StartPrivateChat(provider, userInfo), null,
                        new ToastShower(refHolder));
            }
        }
    }
}
