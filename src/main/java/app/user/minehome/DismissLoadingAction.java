/*
 * Zero-argument callback that closes the mine tab's upload loading dialog, fetched through
 * TabMineFragment.getUploadImgDialog; when no dialog is held it does nothing and still returns
 * Unit.
 */
package app.user.minehome;

import app.widget.dialog.loading.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda implements Function0 {
    public final TabMineFragment host;

    public DismissLoadingAction(TabMineFragment groupSearchFragment) {
        super(0);
        this.host = groupSearchFragment;
    }

    @Override
    public Object invoke() {
        LoadingDialog uploadImgDialog = TabMineFragment.getUploadImgDialog(this.host);
        if (uploadImgDialog != null) {
            uploadImgDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
