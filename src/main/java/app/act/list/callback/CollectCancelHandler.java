/*
 * Two-argument callback, both arguments ignored, that clears the owner item's collected flag,
 * lowers its collect count and asks the fragment to redraw that item.
 */
package app.act.list.callback;

import com.dorvinix.act.view.list.ActListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectCancelHandler extends Lambda implements Function2 {

    public final CollectItemHolder parent;

    @Override
    public Object invoke(Object p1, Object p) {
        this.parent.item.setAlreadyCollectionFlag(false);
        this.parent.item.minusCollectNum();
        // The redraw comes after both changes so it shows the new flag and count together.
        ActListFragment.refreshActItem(this.parent.fragment, this.parent.item);

        return Unit.INSTANCE;
    }

    public CollectCancelHandler(CollectItemHolder owner) {
        super(2);
        this.parent = owner;
    }

}
