/*
 * Two-argument callback, both arguments ignored, that clears the owner item's liked flag, lowers
 * its like count and asks the fragment to redraw that item.
 */
package app.act.list.callback;

import com.dorvinix.act.view.list.ActListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LikeCancelHandler extends Lambda implements Function2 {

    public final LikeItemHolder parent;

    @Override
    public Object invoke(Object p1, Object p) {
        this.parent.item.setAlreadyLikeFlag(false);
        this.parent.item.minusLikeNum();
        // The redraw comes after both changes so it shows the new flag and count together.
        ActListFragment.refreshActItem(this.parent.fragment, this.parent.item);

        return Unit.INSTANCE;
    }

    public LikeCancelHandler(LikeItemHolder owner) {
        super(2);
        this.parent = owner;
    }

}
