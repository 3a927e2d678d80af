/*
 * Runs after leaving a group, and its callback arguments are ignored. It reports the change
 * through notifyGroupChanged with the group's id, image and title, then removes the current user
 * from the member count. Finally it shows a toast and refreshes the detail screen.
 */
package app.group.action;

import android.content.Context;

import com.dorvinix.act.view.group.GroupDetailActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class QuitGroupHandler extends Lambda implements Function2 {
    public final QuitGroupTask.UserCallback parent;

    public QuitGroupHandler(QuitGroupTask.UserCallback parent) {
        super(2);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        AppUtils.notifyGroupChanged(parent.outer.group.getGroupId(), parent.outer.group.getImgUrl(), parent.outer.group.getTitle(), true);
        // The user id comes from the callback wrapper, not from the group.
        parent.outer.group.minusMemNum(parent.user.getUserId());

        AppUtils.showToast((Context) parent.outer.activity, (CharSequence) "退出门会成功");
        GroupDetailActivity.refreshGroupInfo(parent.outer.activity, parent.outer.group);
        return Unit.INSTANCE;
    }
}
