/*
 * Callback that receives the saved profile model and a string. It stores the model on an IO
 * coroutine, rebinds the activity's views to it, and marks the profile as changed.
 */
package app.user.follow.action;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;
import com.dorvinix.user.view.mine.MineInfoActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InfoSavedHandler extends Lambda implements Function2 {
    public final MineInfoActivity owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        UserSelfInfoModel userSelfInfoModel = (UserSelfInfoModel) obj;
        String str = (String) obj2;
        // With a null model nothing is stored or rebound, but infoChanged is still set below.
        if (userSelfInfoModel != null) {
            // modifyUserInfo runs on the IO dispatcher in the activity's scope, so the rebind on
            // the next line does not wait for it.
            BuildersKt.launch(this.owner, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> { ModifyUserInfoCoroutineKt.modifyUserInfo(userSelfInfoModel); return kotlin.Unit.INSTANCE; });
            MineInfoActivity.bindUserInfo(this.owner, userSelfInfoModel);
        }
        this.owner.infoChanged = true;
        return kotlin.Unit.INSTANCE;
    }

    public InfoSavedHandler(MineInfoActivity buttonGroupHolder) {
        super(2);
        this.owner = buttonGroupHolder;
    }
}
