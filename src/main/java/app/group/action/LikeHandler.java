/*
 * Marks the task's item as liked, increments its like count and redraws the detail screen's group
 * info. Both callback arguments are ignored, so any result triggers the same update.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LikeHandler extends Lambda implements Function2 {
    public final LikeTask owner;

    public LikeHandler(LikeTask owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        owner.item.setAlreadyLikeFlag(true);
        owner.item.addLikeNum();
        GroupDetailActivity.refreshGroupInfo(owner.activity, owner.item);
        return Unit.INSTANCE;
    }
}
