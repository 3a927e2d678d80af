/*
 * Zero-argument callback that closes MineInfoActivity's loading dialog.
 */
package app.user.follow.action;

import com.dorvinix.user.view.mine.MineInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final MineInfoActivity owner;

    @Override
    public Object invoke() {
        // This call has no null check, so the activity's loadingDialog must be assigned before
        // this callback runs.
        this.owner.loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction(MineInfoActivity buttonGroupHolder) {
        super(0);
        this.owner = buttonGroupHolder;
    }
}
