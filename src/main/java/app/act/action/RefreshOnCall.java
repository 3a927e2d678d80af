/*
 * Zero-argument callback that refreshes the publish fragment, reached through GroupShareOwner's
 * this$0 reference.
 */
package app.act.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnCall extends Lambda implements Function0 {

    public final GroupShareOwner owner;

    @Override
    public Object invoke() {
        PublishFragment.refresh(owner.this$0);
        return Unit.INSTANCE;
    }

    public RefreshOnCall(GroupShareOwner owner) {
        super(0);
        this.owner = owner;
    }
}
