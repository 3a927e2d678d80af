/*
 * Handles a tap on the call control of a sign-up row. It reads the phone number held by the
 * adapter and the listed user's phone. If the adapter's number is blank, it shows a confirm dialog
 * whose confirm action opens phone binding. Otherwise it shows a loading dialog and starts a
 * request whose DialogSetup carries both numbers. Nothing happens while the adapter has no
 * listener.
 */
package app.team.adapter;

import android.view.View;

import act.detail.callbacks.BindPhoneNavigator;
import act.detail.callbacks.DialogSetup;
import act.detail.callbacks.OuterRefHolder;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.model.ActApplyUserInfo;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;
import kotlin.text.StringsKt;

public final class ApplyCallClickListener implements View.OnClickListener {
    public final ApplyPersonAdapter owner;
    public final ActApplyUserInfo info;

    public ApplyCallClickListener(ApplyPersonAdapter owner, ActApplyUserInfo info, int position, ContainerViewHolder holder) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        ApplyPersonAdapter adapter = owner;
        ApplyActionHandler holder = adapter.listener;
        if (holder != null) {
            String myPhoneNum = adapter.phone;
            String calledPhone = info.getPhone();
            // The handler is cast to OuterRefHolder, so any listener set on the adapter must
            // implement it or a ClassCastException is thrown.
            OuterRefHolder refHolder = (OuterRefHolder) holder;
            if (StringsKt.isBlank(myPhoneNum)) {
                // 自己的手机号未验证时，提示先去验证
                AppUtils.showConfirmDialog(refHolder.outer.activity, null,
                        "您还没有验证手机号，不能拨打电话哦",
                        false, "取消", null, "去验证",
                        new BindPhoneNavigator(refHolder));
            } else {
                ActApplyPersonListActivity activity = refHolder.outer.activity;
                // The dialog is kept in the activity's field, so it stays reachable from the
                // activity after this method returns.
                activity.loadingDialog = AppUtils.showLoading(ActApplyPersonListActivity.contextOf(activity),
                        false, "正在获取联系方式");
                RequestLauncherKt.request(refHolder.outer.activity,
                        new DialogSetup(refHolder, myPhoneNum, calledPhone));
            }
        }
    }
}
