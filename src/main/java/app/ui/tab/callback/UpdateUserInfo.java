/*
 * Success callback of the user info request. It takes the first entry of the result content as the
 * profile, stores its fans count on the fragment and passes the profile to setViewData.
 */
package app.ui.tab.callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.error.ActListResult;

import com.dorvinix.baselibrary.model.UserInfoModel;

public final class UpdateUserInfo extends Lambda implements Function2 {

    public final OtherDetailFragment owner;

    public UpdateUserInfo(OtherDetailFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj, Object firstNick) {
        ActListResult actListResult = (ActListResult) obj;
        // The second argument is cast but not read.
        String firstAvatar = (String) firstNick;
        if (actListResult != null) {
            // Null or empty content leaves the fragment unchanged, and any entries after the first
            // are ignored.
            if (!(actListResult.content == null || actListResult.content.isEmpty())){
                UserInfoModel userInfoModel = (UserInfoModel) actListResult.content.get(0);
                Intrinsics.checkExpressionValueIsNotNull(userInfoModel, "userInfoModels.content[0]");
                UserInfoModel userInfo = userInfoModel;
                owner.fansNumber = userInfo.getFansNumber();
                owner.setViewData(userInfo);
            }
        }
        return Unit.INSTANCE;
    }
}
