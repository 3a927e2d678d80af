/*
 * Success callback of the follow request. It posts the new follow model, lets the fragment recheck
 * its follow state from the model's type and user ids, and rewrites the fans count text.
 */
package app.ui.tab.callback;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import app.text.StringUtils;
import app.util.AppUtils;

import com.dorvinix.baselibrary.model.UserFollowModel;
import com.dorvinix.user.R;

public final class UpdateFollowInfo extends Lambda implements Function2 {

    public final BindFollowActions owner;

    public UpdateFollowInfo(BindFollowActions bindFollowActions) {
        super(2);
        this.owner = bindFollowActions;
    }

    @Override
    public Object invoke(Object obj, Object error) {
        UserFollowModel userFollowModel = (UserFollowModel) obj;
        String str = (String) error;
        // A null model skips every update; the second argument is cast but not read.
        if (userFollowModel != null) {
            AppUtils.postFollowChanged(userFollowModel);
            OtherDetailFragment.checkFollowOf(this.owner.owner, userFollowModel.getFollowType(), userFollowModel.getUserAId(), userFollowModel.getUserBId(), true);
            TextView textView = (TextView) this.owner.owner._$_findCachedViewById(R.id.fansTv);
            // The text is rebuilt from getFansNumber plus a fixed suffix, so it shows the count
            // returned in the model rather than a local increment.
            textView.setText(StringUtils.newViewBuilder(textView, "fansTv").append(userFollowModel.getFansNumber()).append(" 门徒").toString());
        }
        return Unit.INSTANCE;
    }
}
