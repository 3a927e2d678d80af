/*
 * Click handler that opens the "/act/detail" route through ARouter. It passes the bound
 * BaseActModel's activity id as "activity_id" and uses the LeaveMsgAllActivity as the navigation
 * context.
 */
package app.leavemsg.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.user.view.mine.message.LeaveMsgAllActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDetailAction extends Lambda implements Function1 {
    public final LeaveMsgAllActivity activity;
    public final BaseActModel model;

    @Override
    public Object invoke(Object obj) {
        // A null clicked view throws from checkNotNullParameter before any navigation. Apart from
        // this check, the view is not used.
        if (((View) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ARouter.getInstance().build("/act/detail").withString("activity_id", this.model.getActivityId()).navigation(this.activity);
        return Unit.INSTANCE;
    }

    public OpenDetailAction(LeaveMsgAllActivity leaveMsgAllActivity, BaseActModel baseActModel) {
        super(1);
        this.activity = leaveMsgAllActivity;
        this.model = baseActModel;
    }
}
