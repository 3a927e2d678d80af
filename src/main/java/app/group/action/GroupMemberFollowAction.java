/*
 * Handles a finished follow request for a group member. When the result is non-null, the keyboard
 * is hidden using the member list's context and the activity refreshes the holder's user with the
 * returned follow model. A null result does nothing.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupMemListActivity;
import com.dorvinix.baselibrary.model.UserFollowModel;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupMemberFollowAction extends Lambda implements Function2 {
    public final ButtonGroupHolder outer;

    public GroupMemberFollowAction(ButtonGroupHolder buttonGroupHolder) {
        super(2);
        this.outer = buttonGroupHolder;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        UserFollowModel userFollowModel = (UserFollowModel) o;
        if (userFollowModel != null) {
            AppUtils.hideKeyboard(GroupMemListActivity.contextOf(this.outer.outer));
            ButtonGroupHolder buttonGroupHolder = this.outer;
            buttonGroupHolder.outer.refreshFollowStatus(buttonGroupHolder.user, userFollowModel);
        }
        return Unit.INSTANCE;
    }
}
