/*
 * Copies a follow or unfollow result onto the user of one search result item and refreshes that
 * row. It receives a UserFollowModel and a message, then writes the fan count, follow type and
 * both user ids onto the item's user. After that it notifies the adapter with payload 2 and shows
 * a follow or unfollow tip chosen by the captured flag.
 */
package app.search.action;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.search.ActSearchActivity;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.UserFollowModel;

public final class FollowUpdateCallback extends Lambda implements Function2 {

    public final RegisterActivityRef captured;

    @Override
    public Object invoke(Object value, Object param) {
        UserFollowModel model = (UserFollowModel)value;
        String msg = (String)param;
        // A null model skips every update and the tip, so the row keeps its old follow state.
        if (model != null) {
            ((BaseActModel)ActSearchActivity.searchAdapterOf(captured.activity).getData().get(captured.position)).getUser().setFansNumber(model.getFansNumber());
            ((BaseActModel)this.captured.activity.getResultAdapter2().getData().get(this.captured.position)).getUser().setFollowType(model.getFollowType());
            ((BaseActModel)this.captured.activity.getResultAdapter2().getData().get(this.captured.position)).getUser().setUserAId(model.getUserAId());
            ((BaseActModel)this.captured.activity.getResultAdapter2().getData().get(this.captured.position)).getUser().setUserBId(model.getUserBId());
            // All four fields are written before the notify, so the rebind sees a consistent user.
            this.captured.activity.getResultAdapter2().notifyItemChanged(this.captured.position, 2);
            // The tip follows the captured request flag, not the follow type returned by the
            // server.
            if (this.captured.flag) {
                AppUtils.showFollowTip(this.captured.activity.getMContext());
            } else {
                AppUtils.showUnfollowTip(this.captured.activity.getMContext());
            }
        }

        return Unit.INSTANCE;
    }

    public FollowUpdateCallback(RegisterActivityRef captured) {
        super(2);
        this.captured = captured;
    }
}
