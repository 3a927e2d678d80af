/*
 * Success callback for the group-delete request: it shows a toast, dismisses the loading dialog
 * and broadcasts the group's id, image and title through AppUtils.notifyGroupChanged with the flag
 * true. It then sets result code 100 and leaves the screen. Both arguments are ignored.
 */
package app.group.action;

import app.util.AppUtils;
import android.content.Context;

import app.widget.dialog.loading.LoadingDialog;
import com.dorvinix.act.view.group.GroupUpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupUpdateSuccessLambda extends Lambda implements Function2 {
    public final GroupUpdateRequestLambda owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        String str = (String) obj2;
        AppUtils.showToast((Context) this.owner.owner, (CharSequence) "解散成功");
        LoadingDialog loadingDialog = GroupUpdateActivity.getLoadingDialog(this.owner.owner);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppUtils.notifyGroupChanged(this.owner.owner.getTeamDetailModel2().getGroupId(), this.owner.owner.getTeamDetailModel2().getImgUrl(), this.owner.owner.getTeamDetailModel2().getTitle(), true);
        // setResult runs before onBackPressed, so the caller receives result code 100, with no
        // data, when this activity finishes.
        this.owner.owner.setResult(100);
        this.owner.owner.onBackPressed();
        return Unit.INSTANCE;
    }

    public GroupUpdateSuccessLambda(GroupUpdateRequestLambda groupUpdateRequestLambda) {
        super(2);
        this.owner = groupUpdateRequestLambda;
    }
}
