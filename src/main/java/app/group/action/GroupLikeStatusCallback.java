/*
 * Redraws the like status view of the GroupShareOwner's activity from its groupDetail when invoked
 * with no arguments.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupLikeStatusCallback extends Lambda<Unit> implements Function0<Unit> {
    public final GroupShareOwner wrapper;

    public GroupLikeStatusCallback(GroupShareOwner wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        // Only reads the model; UnlikeCallback, which holds the same owner type, is what lowers
        // the like count.
        GroupDetailActivity.likeStatusViewOf(wrapper.activity).setGroupLikeStatus(wrapper.groupDetail);
        return Unit.INSTANCE;
    }
}
