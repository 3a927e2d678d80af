/*
 * Two-argument callback that hands a loaded UserMineHomeInfoModel to TabMineFragment.applyViewData
 * for the host fragment. A null model leaves the views untouched, and the second String argument
 * is read but never used.
 */
package app.user.minehome;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.user.model.UserMineHomeInfoModel;

public final class UpdateUserInfoAction extends Lambda implements Function2 {
    public final TabMineFragment host;

    public UpdateUserInfoAction(TabMineFragment groupShareFragment) {
        super(2);
        this.host = groupShareFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        UserMineHomeInfoModel userMineHomeInfoModel = (UserMineHomeInfoModel) obj;
        String result = (String) obj2;
        if (userMineHomeInfoModel != null) {
            TabMineFragment.applyViewData(this.host, userMineHomeInfoModel);
        }
        return Unit.INSTANCE;
    }
}
