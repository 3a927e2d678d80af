/*
 * Two-argument callback for the result of a follow request: a UserFollowModel, which is null when
 * no result arrived, and a string that it does not read. On success it shows the follow tip using
 * the page context of the parent's outer object. It then passes the captured position, user and
 * new follow model to onFollowChanged. A null result does nothing.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.model.UserFollowModel;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowResultCallback extends Lambda implements Function2 {
    public final FavoritesCollectFragment parent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserFollowModel userFollowModel = (UserFollowModel) obj;
        String str = (String) obj2;
        if (userFollowModel != null) {
            AppUtils.showFollowTip(ActUserClickAction.getPageContext(this.parent.this$0));
            this.parent.this$0.onFollowChanged(this.parent.val$position, this.parent.val$user, userFollowModel);
        }
        return Unit.INSTANCE;
    }

    public FollowResultCallback(FavoritesCollectFragment favoritesCollectFragment) {
        super(2);
        this.parent = favoritesCollectFragment;
    }
}
