/*
 * Reloads the video adapter of the UserDetailVideoFragment reached through owner.owner, using the
 * accessAdapter accessor.
 */
package app.user.detail.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final DeleteSelectedVideosAction owner;

    @Override
    public final Object invoke() {
        // reload is called on that adapter with no arguments.
        UserDetailVideoFragment.accessAdapter(this.owner.owner).reload();
        return Unit.INSTANCE;
    }

    public ReloadAction(DeleteSelectedVideosAction deleteSelectedVideosAction) {
        super(0);
        this.owner = deleteSelectedVideosAction;
    }
}
