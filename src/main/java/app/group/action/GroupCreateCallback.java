/*
 * Handles the outcome of creating a group. A non-null model triggers a toast and starts
 * GroupAddSuccessActivity with the new group's id and online flag. In both outcomes it then calls
 * onBackPressed on the referenced activity.
 */
package app.group.action;

import android.content.Context;

import com.dorvinix.act.model.GroupDetailModel;
import com.dorvinix.act.view.group.GroupAddActivity;
import com.dorvinix.act.view.group.GroupAddSuccessActivity;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupCreateCallback extends Lambda<Unit> implements Function2<GroupDetailModel, String, Unit> {
    public final LoginActivityRef ref;

    public GroupCreateCallback(LoginActivityRef ref) {
        super(2);
        this.ref = ref;
    }

    @Override
    public Unit invoke(GroupDetailModel model, String m) {
        // A null model carries no group id to pass on, so only the back navigation below runs.
        if (model != null) {
            AppUtils.showToast((Context) ref.activity, "门会创建成功");
            GroupAddSuccessActivity.launcher.start(
                    GroupAddActivity.contextOf(ref.activity),
                    model.getGroupId(),
                    model.getOnlineFlag()
            );
        }
        // Sits outside the null check, so back navigation happens after success and after a null
        // result alike.
        ref.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
