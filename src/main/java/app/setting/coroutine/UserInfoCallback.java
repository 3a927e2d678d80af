/*
 * Two-argument success callback that takes the user's OAuth info and opens the password-change
 * screen with the account's phone number, or shows a toast that fetching info failed when the info
 * is null or the phone is blank.
 */
package app.setting.coroutine;

import app.util.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.content.Context;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.user.view.mine.modifyPwd.ModifyPwdActivity;
import com.dorvinix.user.view.setting.SettingActivity;

public final class UserInfoCallback extends kotlin.jvm.internal.Lambda implements Function2 {
    public final SettingActivity owner;

    @Override
    public Object invoke(Object raw, Object value) {
        UserOauthInfo info = (UserOauthInfo) raw;
        String text = (String) value;
        String phone;
        // isBlank treats empty and whitespace-only numbers alike, so a phone of "" or "  " falls
        // to the toast branch instead of opening the screen.
        if (info != null && !kotlin.text.StringsKt.isBlank(phone = info.getAccounts().getPHONE())) {
            ModifyPwdActivity.Companion.start(owner, phone);
        } else {
            AppUtils.showToast((Context) owner,
                    (CharSequence) "获取信息失败，请重新登录后尝试");
        }
        return Unit.INSTANCE;
    }

    public UserInfoCallback(SettingActivity ref) {
        super(2);
        owner = ref;
    }
}
