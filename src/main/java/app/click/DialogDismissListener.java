/*
 * PopupCallback that ignores every popup event except dismissal, when it hands the stored target
 * and params to the applier.
 */
package app.click;

import android.util.ArrayMap;

import app.base.ui.widget.ArrayMapApplier;
import app.popup.callback.PopupCallback;

public final class DialogDismissListener implements PopupCallback {
    public final ArrayMapApplier applier;
    public final Object target;
    public final ArrayMap params;

    @Override
    public void onCreate() {
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public DialogDismissListener(ArrayMapApplier arrayMapApplier, Object obj, ArrayMap arrayMap) {
        this.applier = arrayMapApplier;
        this.target = obj;
        this.params = arrayMap;
    }

    @Override
    public void onDismiss() {
        // A null applier makes dismissal a no-op; otherwise apply runs on every onDismiss call.
        ArrayMapApplier arrayMapApplier = this.applier;
        if (arrayMapApplier != null) {
            arrayMapApplier.apply(this.target, this.params);
        }
    }
}
