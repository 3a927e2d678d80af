/*
 * Zero-argument callback doing the same refresh as RefreshOnCall, but reaching the fragment
 * through RegisterActivityRef's this$0 reference.
 */
package app.act.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnCallSecond extends Lambda implements Function0 {
    
    public final RegisterActivityRef owner;

    @Override
    public Object invoke() {
        PublishFragment.refresh(owner.this$0);
        return Unit.INSTANCE;
    }

    public RefreshOnCallSecond(RegisterActivityRef activityRef) {
        super(0);
        owner = activityRef;
    }
    
}
