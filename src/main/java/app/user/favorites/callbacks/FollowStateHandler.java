/*
 * Applies a successful follow or unfollow response to the activity row at the FollowHost's
 * position in the favorites list. It dismisses the loading dialog and moves the author's fan count
 * by one in the direction given by isFollow. It then copies the follow type from the response onto
 * that author and notifies the row as changed with payload 2.
 */
package app.user.favorites.callbacks;

import app.util.AppUtils;

import app.widget.dialog.loading.LoadingDialog;

import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.UserFollowModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 关注状态变更后更新粉丝数与关注类型
 */
public final class FollowStateHandler extends Lambda implements Function2 {
    public final FollowHost host;

    @Override
    public Object invoke(Object modelArg, Object textArg) {
        UserFollowModel model = (UserFollowModel) modelArg;
        String text = (String) textArg;
        LoadingDialog loadingDialog;
        FollowHost followHost;
        if (model != null) {
            loadingDialog = FavoritesActFragment.contextOf(host.fragment);
            followHost = host;
            // The count moves by one according to isFollow: 10 fans become 11 on follow and 9 on
            // unfollow. The row is read from the adapter data at host.position each time.
            if (followHost.isFollow) {
                AppUtils.dismissDialog(loadingDialog);
                ((BaseActModel) host.fragment.getMAdapter().getData().get(host.position)).getUser().setFansNumber(((BaseActModel) host.fragment.getMAdapter().getData().get(host.position)).getUser().getFansNumber() + 1);
            } else {
                AppUtils.dismissDialog(loadingDialog);
                ((BaseActModel) host.fragment.getMAdapter().getData().get(host.position)).getUser().setFansNumber(((BaseActModel) host.fragment.getMAdapter().getData().get(host.position)).getUser().getFansNumber() - 1);
            }
            ((BaseActModel) FavoritesActFragment.adapterOf(host.fragment).getData().get(host.position)).getUser().setFollowType(model.getFollowType());
            host.fragment.getMAdapter().notifyItemChanged(host.position, 2);
        }
        return Unit.INSTANCE;
    }

    public FollowStateHandler(FollowHost followHost) {
        super(2);
        this.host = followHost;
    }
}
