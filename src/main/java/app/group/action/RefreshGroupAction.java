/*
 * No-argument callback that asks the detail screen's loader to reload, so the group detail is
 * fetched again. The LoadGroupDetail object is held only to reach that screen.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshGroupAction extends Lambda implements Function0 {
    public final GroupDetailActivity.LoadGroupDetail activityRef;

    public RefreshGroupAction(GroupDetailActivity.LoadGroupDetail activityRef) {
        super(0);
        this.activityRef = activityRef;
    }

    @Override
    public Object invoke() {
        GroupDetailActivity.getDetailLoader(activityRef.activity).reload();

        return Unit.INSTANCE;
    }
}
