/*
 * Implements each PopupCallback method with an empty body, with onBackPressed returning false, for
 * popups whose events need no handling.
 */
package app.search.action;

import app.popup.lib.callback.PopupCallback;

public final class NoOpSearchListener implements PopupCallback {

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
