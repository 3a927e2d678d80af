/*
 * Toggles the checked state of the item at one position, then redraws that item's check mark on
 * the captured view. The toggle runs before the redraw.
 */
package app.user.detail.coroutine;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectAction extends Lambda implements Function0 {
    public final int $position;
    public final View $view;
    public final VideoListFragment owner;

    @Override
    public final Object invoke() {
        this.owner.getMAdapter().toggleChecked(this.$position);
        this.owner.getMAdapter().updateCheckState(this.$view, this.$position, true);
        return Unit.INSTANCE;
    }

    /**
     * The fragment passed in is stored as the owner whose adapter both steps use.
     */
    public ItemSelectAction(VideoListFragment videoGridFragment, int i, View view) {
        super(0);
        this.owner = videoGridFragment;
        this.$position = i;
        this.$view = view;
    }
}
