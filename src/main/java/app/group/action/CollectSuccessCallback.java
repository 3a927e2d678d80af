/*
 * Shows a toast, marks the wrapper's group as collected, raises its collect count and has
 * GroupDetailActivity redraw the group; the Unit and String arguments are not read.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectSuccessCallback extends Lambda<Unit> implements Function2<Unit, String, Unit> {
    public final MemberListLoader wrapper;

    public CollectSuccessCallback(MemberListLoader wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(Unit p1, String p2) {
        AppUtils.showToast(wrapper.activity, "收藏成功");
        wrapper.groupDetail.setAlreadyCollectionFlag(true);
        wrapper.groupDetail.addCollectNum();
        // Refresh runs last so the view shows both the new flag and the incremented count.
        GroupDetailActivity.refreshGroup(wrapper.activity, wrapper.groupDetail);
        return Unit.INSTANCE;
    }
}
