/*
 * Two-argument callback, both arguments ignored, that sets the owner item's liked flag, raises its
 * like count and asks the fragment to redraw that item.
 */
package app.act.list.callback;

import com.dorvinix.act.view.list.ActListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LikeSuccessHandler extends Lambda implements Function2 {

    public final LikeButtonHolder parent;

    @Override
    public Object invoke(Object p1, Object p) {
        this.parent.item.setAlreadyLikeFlag(true);
        this.parent.item.addLikeNum();
        // The redraw comes last so it picks up both the flag and the new count.
        ActListFragment.refreshActItem(this.parent.fragment, this.parent.item);

        return Unit.INSTANCE;
    }

    public LikeSuccessHandler(LikeButtonHolder owner) {
        super(2);
        this.parent = owner;
    }

}
