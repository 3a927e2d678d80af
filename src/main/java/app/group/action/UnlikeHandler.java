/*
 * Reverses a like on the task's item: it clears the already-liked flag, decrements the like count
 * and redraws the detail screen's group info. Both callback arguments are ignored.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UnlikeHandler extends Lambda implements Function2 {
    public final UnlikeTask owner;

    public UnlikeHandler(UnlikeTask owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        owner.item.setAlreadyLikeFlag(false);
        owner.item.minusLikeNum();
        GroupDetailActivity.refreshGroupInfo(owner.activity, owner.item);
        return Unit.INSTANCE;
    }
}
