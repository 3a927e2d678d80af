package app.user.minehome;

import app.base.ui.widget.ShareDialog;
import app.click.CommonUtilsKt;

public final class ShareAppRunnable implements Runnable {
    public final ShareHost host;

    public ShareAppRunnable(ShareHost fragment) {
        this.host = fragment;
    }

    @Override
    public final void run() {
        // Builds the app share dialog around the appShare web page URL and shows it at once.
        ShareDialog.Factory.create2(ShareDialog.factory, TabMineFragment.getHostContext2(this.host.parent.owner), "", "app", "黑门", CommonUtilsKt.buildWebPageUrl("", "appShare"), "", "人人都是玩家", null, null, 384).showPopup();
    }
}
