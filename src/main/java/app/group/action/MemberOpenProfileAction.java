/*
 * Item-click callback for the member list that opens the home page of the tapped member's user in
 * the holder's activity.
 */
package app.group.action;

import com.dorvinix.act.model.GroupMemsModel;
import com.dorvinix.act.view.group.GroupMemListActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberOpenProfileAction extends Lambda implements Function2 {
    public final GroupMemListActivity.GroupMemListCallbacks memberProfileHolder;

    public MemberOpenProfileAction(GroupMemListActivity.GroupMemListCallbacks holder) {
        super(2);
        memberProfileHolder = holder;
    }

    @Override
    public Object invoke(Object value, Object position) {
        GroupMemsModel groupMemsModel = (GroupMemsModel) value;
        // A null model throws through Kotlin's parameter check before the user lookup. The
        // position argument is not read.
        if (groupMemsModel == null) {
            Intrinsics.checkNotNullParameter(null, "teamMemsModel");
        }
        // The user id comes from the member's nested user, so getUser must return a non-null user
        // here.
        AppUtils.openUserHome(memberProfileHolder.activity, groupMemsModel.getUser().getUserId());
        return Unit.INSTANCE;
    }
}
