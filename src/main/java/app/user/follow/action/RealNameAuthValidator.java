/*
 * Handles the real-name verification action. It checks name, phone and ID number in that order and
 * shows a toast for the first one that is blank. If all three are present, it shows a loading
 * dialog and launches the certification request. RealNameAuthRequestBuilder fills in the request
 * and its callbacks, which reach the activity through this object's field.
 */
package app.user.follow.action;

import com.dorvinix.user.view.mine.MineInfoActivity;

import app.api.error.RequestLauncherKt;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RealNameAuthValidator extends Lambda implements Function0 {
    public final MineInfoActivity activity;

    @Override
    public Object invoke() {
        String str;
        // Name, phone and ID number are all required before submitting
        if (StringsKt.isBlank(this.activity.userInfo.getUserName())) {
            AppUtils.showToast(this.activity, (CharSequence) "请先修改真实姓名");
        } else if (StringsKt.isBlank(this.activity.userInfo.getPhone())) {
            AppUtils.showToast(this.activity, (CharSequence) "请先验证手机号");
        } else {
            String idNumber = this.activity.userInfo.getIdNumber();
            // isBlank treats both empty and whitespace-only text as missing.
            if (!StringsKt.isBlank(idNumber)) {
                MineInfoActivity mineInfoActivity = this.activity;
                // Stored on the activity so DismissProgressAction can close it once the request
                // finishes. It is shown before the request is sent.
                mineInfoActivity.loadingDialog = AppUtils.showLoading(mineInfoActivity.getMContext(), false, "正在提交实名认证信息");
                // Returning here skips the toast below, which runs only when the ID number is
                // blank.
                RequestLauncherKt.request(this.activity, new RealNameAuthRequestBuilder(this));
                return Unit.INSTANCE;
            }
            str = "请先填写身份证号";
            AppUtils.showToast(this.activity, (CharSequence) str);
        }
        return Unit.INSTANCE;
    }

    public RealNameAuthValidator(MineInfoActivity mineInfoActivity) {
        super(0);
        this.activity = mineInfoActivity;
    }
}
