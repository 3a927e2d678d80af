/*
 * Records an unlike by decrementing the group's like count and then redrawing the like status view
 * from that model; both arguments are ignored.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UnlikeCallback extends Lambda<Unit> implements Function2<Unit, String, Unit> {
    public final GroupShareOwner wrapper;

    public UnlikeCallback(GroupShareOwner wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(Unit p1, String p2) {
        // The count drops before the redraw so the view reflects it.
        wrapper.groupDetail.minusLikeNum();
        GroupDetailActivity.likeStatusViewOf(wrapper.activity).setGroupLikeStatus(wrapper.groupDetail);
        return Unit.INSTANCE;
    }

}
