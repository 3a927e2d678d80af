/*
 * Completion callback for the real-name request. It closes the loading dialog that
 * RealNameAuthValidator stored on MineInfoActivity.
 */
package app.user.follow.action;

import app.widget.dialog.loading.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissProgressAction extends Lambda implements Function0 {
    public final RealNameAuthRequestBuilder owner;

    @Override
    public Object invoke() {
        // Reaches the activity through the builder and then its validator. A null dialog is
        // skipped.
        LoadingDialog loadingDialog = this.owner.owner.activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public DismissProgressAction(RealNameAuthRequestBuilder realNameAuthRequestBuilder) {
        super(0);
        this.owner = realNameAuthRequestBuilder;
    }
}
