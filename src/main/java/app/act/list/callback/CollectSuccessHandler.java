/*
 * Two-argument callback, both arguments ignored, that shows a "收藏成功" toast, sets the owner item's
 * collected flag, raises its collect count and asks the fragment to redraw that item.
 */
package app.act.list.callback;

import com.dorvinix.act.view.list.ActListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class CollectSuccessHandler extends Lambda implements Function2 {

    public final ButtonGroupHolder parent;

    @Override
    public Object invoke(Object p1, Object p) {
        AppUtils.showToast(this.parent.fragment, "收藏成功");

        this.parent.item.setAlreadyCollectionFlag(true);
        this.parent.item.addCollectNum();
        // The redraw comes last so it picks up both the flag and the new count.
        ActListFragment.refreshActItem(this.parent.fragment, this.parent.item);

        return Unit.INSTANCE;
    }

    public CollectSuccessHandler(ButtonGroupHolder owner) {
        super(2);
        this.parent = owner;
    }

}
