/*
 * Completion callback for the paged list request that clears the factory flag on the activity
 * reached through owner.outer.
 */
package app.ui.tab.callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.user.view.otherDetail.OtherDetailActivity;

/**
 * 重置 loading
 */
public final class ClearLoadingFlag extends Lambda implements Function0 {

    /**
     * Page loader whose outer activity holds the flag.
     */
    public final OtherDetailActivity.PageLoader owner;

    public ClearLoadingFlag(OtherDetailActivity.PageLoader otherDetailActivity) {
        super(0);
        this.owner = otherDetailActivity;
    }

    @Override
    public Object invoke() {
        this.owner.outer.factory = false;
        return Unit.INSTANCE;
    }
}
