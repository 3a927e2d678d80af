/*
 * Callback that receives the loaded profile model. It binds the model to MineInfoActivity's views,
 * attaches a click handler to each of the eight profile rows, and saves the model on an IO
 * coroutine. Seven rows share MineInfoClickHandler, told apart by an index from 0 to 6, while the
 * birthday row uses ActDataLoaderLambda. When the model is null, all of this binding and saving is
 * skipped.
 */
package app.user.follow.action;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.AppUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;
import com.dorvinix.user.cstView.UserInfoItem;
import com.dorvinix.user.view.mine.MineInfoActivity;

import unnamed.MineInfoClickHandler;

public final class UserInfoBinder extends Lambda implements Function2 {
    /**
     * The activity whose views are bound and whose coroutine scope runs the save.
     */
    public final MineInfoActivity owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        UserSelfInfoModel userSelfInfoModel = (UserSelfInfoModel) obj;
        String str = (String) obj2;
        if (userSelfInfoModel != null) {
            // The rows are filled with the model's data first, and the click handlers are attached
            // afterwards.
            MineInfoActivity.bindUserInfo(this.owner, userSelfInfoModel);
            MineInfoActivity mineInfoActivity = this.owner;
            UserInfoItem userInfoItem = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.avatarItem);
            // checkNotNullExpressionValue throws if the layout has no such row, and names the row
            // in its message. Each row lookup below follows the same pattern.
            Intrinsics.checkNotNullExpressionValue(userInfoItem, "avatarItem");
            // MineInfoClickHandler receives index 0 and the activity here. The rows below pass 1,
            // 2, 3, 4, 5 and 6 in turn.
            AppUtils.onClick(userInfoItem, new MineInfoClickHandler(0, mineInfoActivity));
            UserInfoItem userInfoItem2 = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.nickNameItem);
            Intrinsics.checkNotNullExpressionValue(userInfoItem2, "nickNameItem");
            AppUtils.onClick(userInfoItem2, new MineInfoClickHandler(1, mineInfoActivity));
            UserInfoItem userInfoItem3 = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.phoneItem);
            Intrinsics.checkNotNullExpressionValue(userInfoItem3, "phoneItem");
            AppUtils.onClick(userInfoItem3, new MineInfoClickHandler(2, mineInfoActivity));
            UserInfoItem userInfoItem4 = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.genderItem);
            Intrinsics.checkNotNullExpressionValue(userInfoItem4, "genderItem");
            AppUtils.onClick(userInfoItem4, new MineInfoClickHandler(3, mineInfoActivity));
            UserInfoItem userInfoItem5 = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.birthdayItem);
            Intrinsics.checkNotNullExpressionValue(userInfoItem5, "birthdayItem");
            // The birthday row is the only one without a MineInfoClickHandler. ActDataLoaderLambda
            // opens the date picker, and BirthdayUpdater sends the chosen date.
            AppUtils.onClick(userInfoItem5, new ActDataLoaderLambda(mineInfoActivity));
            UserInfoItem userInfoItem6 = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.realNameItem);
            Intrinsics.checkNotNullExpressionValue(userInfoItem6, "realNameItem");
            // realNameItem takes index 4 because the birthday row used no index, so the numbering
            // continues with no gap.
            AppUtils.onClick(userInfoItem6, new MineInfoClickHandler(4, mineInfoActivity));
            UserInfoItem userInfoItem7 = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.identityNumItem);
            Intrinsics.checkNotNullExpressionValue(userInfoItem7, "identityNumItem");
            AppUtils.onClick(userInfoItem7, new MineInfoClickHandler(5, mineInfoActivity));
            UserInfoItem userInfoItem8 = (UserInfoItem) mineInfoActivity._$_findCachedViewById(com.dorvinix.user.R.id.verifiedItem);
            Intrinsics.checkNotNullExpressionValue(userInfoItem8, "verifiedItem");
            // After a successful certification, RealNameVerifiedHandler later replaces this row's
            // icon.
            AppUtils.onClick(userInfoItem8, new MineInfoClickHandler(6, mineInfoActivity));
            // saveMineInfo runs on the IO dispatcher in the activity's coroutine scope, so the
            // return below does not wait for the save to finish.
            BuildersKt.launch(this.owner, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> { SaveMineInfoCoroutineKt.saveMineInfo(userSelfInfoModel); return kotlin.Unit.INSTANCE; });
        }
        return kotlin.Unit.INSTANCE;
    }

    public UserInfoBinder(MineInfoActivity favoritesCollectFragment) {
        super(2);
        this.owner = favoritesCollectFragment;
    }
}
