/*
 * Records a like by incrementing the group's like count and then redrawing the like status view
 * from that model; invoke ignores both arguments.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LikeCallback extends Lambda<Unit> implements Function2<Unit, String, Unit> {
    public final UserAvatarActivity2 wrapper;

    public LikeCallback(UserAvatarActivity2 wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(Unit p1, String p2) {
        // Incrementing first means setGroupLikeStatus shows the new count.
        wrapper.groupDetail.addLikeNum();
        GroupDetailActivity.likeStatusViewOf(wrapper.activity).setGroupLikeStatus(wrapper.groupDetail);
        return Unit.INSTANCE;
    }

}
