/*
 * A no-argument callback that calls reload on the activity held by its LoginActivityRef and
 * returns Unit.
 */
package app.group.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupReloadCallback extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivityRef ref;

    public GroupReloadCallback(LoginActivityRef ref) {
        super(0);
        this.ref = ref;
    }

    @Override
    public Unit invoke() {
        ref.activity.reload();
        return Unit.INSTANCE;
    }
}
