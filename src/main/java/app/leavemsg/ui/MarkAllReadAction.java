/*
 * Handles the result of a mark-as-read request. After leaving edit mode, it either sets every
 * loaded notice as watched and resubmits the whole list, or passes only the returned notices to
 * updateWatchedStatus. The markAll flag on the GroupMemListOwner chooses the path.
 */
package app.leavemsg.ui;

import android.content.Context;

import app.user.notice.diff.NoticeDiffCallback;
import app.util.AppUtils;

import com.dorvinix.user.model.UserNoticeModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkAllReadAction extends Lambda implements Function2 {
    public final GroupMemListOwner owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        AbstractNoticeActivity.applyEditMode(this.owner.activity, false);
        GroupMemListOwner groupMemListOwner = this.owner;
        if (groupMemListOwner.markAll) {
            // Each item is changed in place and also copied into a new list, which becomes the
            // diff target.
            ArrayList<UserNoticeModel> arrayList = new ArrayList<>();
            Iterable rvAdapter = this.owner.activity.getNoticeAdapter().getData();
            Intrinsics.checkExpressionValueIsNotNull(rvAdapter, "rvAdapter().data");
            for (UserNoticeModel userNoticeModel : (Iterable<UserNoticeModel>) rvAdapter) {
                userNoticeModel.setWatched(true);
                arrayList.add(userNoticeModel);
            }
            this.owner.activity.getNoticeAdapter().setDiffData(new NoticeDiffCallback(arrayList));
            // Because the items were changed in place, the old and new lists hold the same
            // objects. The full notify rebinds every row whatever the diff reports.
            this.owner.activity.getNoticeAdapter().notifyDataSetChanged();
            AppUtils.showToast((Context) this.owner.activity, (CharSequence) "全部已读成功");
        } else if (list != null) {
            groupMemListOwner.activity.updateWatchedStatus(list);
        }
        return Unit.INSTANCE;
    }

    public MarkAllReadAction(GroupMemListOwner groupMemListOwner) {
        super(2);
        this.owner = groupMemListOwner;
    }
}
