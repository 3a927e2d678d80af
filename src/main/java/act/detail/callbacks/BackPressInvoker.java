/*
 * Zero-argument callback that calls onBackPressed on the activity scope it reaches through the
 * wrapped ActivityCancelCallback's owner, then returns Unit.
 */
package act.detail.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressInvoker extends Lambda implements Function0 {
    public final ActivityCancelCallback owner;

    public BackPressInvoker(ActivityCancelCallback a) {
        super(0);
        this.owner = a;
    }

    @Override
    public Object invoke() {
        this.owner.getOwner().activityScope.onBackPressed();
        return Unit.INSTANCE;
    }
}
