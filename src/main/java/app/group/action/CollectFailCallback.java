/*
 * Marks the wrapper's group as not collected, lowers its collect count, then has
 * GroupDetailActivity redraw that group; both invoke arguments are ignored.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectFailCallback extends Lambda<Unit> implements Function2<Unit, String, Unit> {
    public final FavoritesCollectFragment wrapper;

    public CollectFailCallback(FavoritesCollectFragment wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(Unit p1, String p2) {
        // The flag and count change before refreshGroup, so the redraw reads the reverted state.
        wrapper.groupDetail.setAlreadyCollectionFlag(false);
        wrapper.groupDetail.minusCollectNum();
        GroupDetailActivity.refreshGroup(wrapper.activity, wrapper.groupDetail);
        return Unit.INSTANCE;
    }
}
