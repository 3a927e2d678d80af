/*
 * Zero-argument callback that signals its GroupUpdateActivity that a request has finished by
 * calling onRequestFinished, then returns Unit. It holds no state beyond the activity reference
 * given to its constructor.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupUpdateActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupEditRefreshLambda extends Lambda implements Function0 {
    public final GroupUpdateActivity owner;

    @Override
    public Object invoke() {
        this.owner.onRequestFinished();
        return Unit.INSTANCE;
    }

    public GroupEditRefreshLambda(GroupUpdateActivity favoritesCollectFragment) {
        super(0);
        this.owner = favoritesCollectFragment;
    }
}
