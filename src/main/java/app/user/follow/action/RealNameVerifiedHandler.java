/*
 * Success callback for the certification request. It confirms with a toast, marks the in-memory
 * profile as verified, persists that on an IO coroutine, and switches the verified row's icon.
 */
package app.user.follow.action;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import com.dorvinix.user.cstView.UserInfoItem;
import com.dorvinix.user.view.mine.MineInfoActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RealNameVerifiedHandler extends Lambda implements Function2 {
    public final RealNameAuthRequestBuilder owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        String str = (String) obj2;
        AppUtils.showToast(this.owner.owner.activity, (CharSequence) "实名认证已完成");
        MineInfoActivity mineInfoActivity = this.owner.owner.activity;
        // setRealName runs on the calling thread before the coroutine is launched. submitRealName
        // takes no argument, so it is not handed this model.
        mineInfoActivity.userInfo.setRealName(true);
        BuildersKt.launch(mineInfoActivity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> { SubmitRealNameCoroutineKt.submitRealName(); return Unit.INSTANCE; });
        ((UserInfoItem) this.owner.owner.activity._$_findCachedViewById(com.dorvinix.user.R.id.verifiedItem)).setRightImage(com.dorvinix.user.R.drawable.user_info_verified);
        return Unit.INSTANCE;
    }

    public RealNameVerifiedHandler(RealNameAuthRequestBuilder realNameAuthRequestBuilder) {
        super(2);
        this.owner = realNameAuthRequestBuilder;
    }
}
