/*
 * A no-argument callback that redraws the like status view of the wrapper's activity from the
 * wrapper's groupDetail.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupLikeRefreshCallback extends Lambda<Unit> implements Function0<Unit> {
    public final UserAvatarActivity2 wrapper;

    public GroupLikeRefreshCallback(UserAvatarActivity2 wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        // The model is only read here; like counts are changed elsewhere, for example by
        // LikeCallback on the same wrapper type.
        GroupDetailActivity.likeStatusViewOf(wrapper.activity).setGroupLikeStatus(wrapper.groupDetail);
        return Unit.INSTANCE;
    }
}
