/*
 * Success callback for a group edit: with the updated GroupDetailModel it shows a toast,
 * broadcasts the group's id, image and title through AppUtils.notifyGroupChanged, returns the
 * model to the calling screen as the "result_update_data" extra and closes the activity. A null
 * model does nothing.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupUpdateActivity;
import app.util.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvinix.act.model.GroupDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupEditSuccessLambda extends Lambda implements Function2 {
    public final GroupUpdateActivity owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        GroupDetailModel groupDetailModel = (GroupDetailModel) obj;
        String str = (String) obj2;
        if (groupDetailModel != null) {
            AppUtils.showToast((Context) this.owner, (CharSequence) "编辑成功");
            // The flag passed here is false, whereas the disband path in GroupUpdateSuccessLambda
            // passes true.
            AppUtils.notifyGroupChanged(groupDetailModel.getGroupId(), groupDetailModel.getImgUrl(), groupDetailModel.getTitle(), false);
            Activity activity = this.owner;
            Intent intent = new Intent();
            intent.putExtra("result_update_data", groupDetailModel);
            // -1 is Activity.RESULT_OK; the result is set before onBackPressed finishes the
            // activity so the caller receives the extra.
            activity.setResult(-1, intent);
            this.owner.onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public GroupEditSuccessLambda(GroupUpdateActivity favoritesCollectFragment) {
        super(2);
        this.owner = favoritesCollectFragment;
    }
}
