/*
 * Runnable that opens a share popup for the app, built from the host fragment's context, fixed
 * title and tagline text and a share page URL from buildWebPageUrl.
 */
package app.user.minehome;

import app.base.ui.widget.ShareDialog;
import app.click.CommonUtilsKt;

public final class ShareAppRunnable implements Runnable {
    public final TabMineFragment host;

    public ShareAppRunnable(TabMineFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void run() {
        ShareDialog.Factory.create2(TabMineFragment.getHostContext2(this.host), "", "app", "黑门", CommonUtilsKt.buildWebPageUrl("", "appShare"), "", "人人都是玩家", null, null).showPopup();
    }
}
