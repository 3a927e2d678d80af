/*
 * Runnable that finishes the SmartRefreshLayout's current load-more as successful, then enables or
 * disables further load-more according to the flag given at construction.
 */
package app.click;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshFinishRunnable implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final boolean enabled;

    public RefreshFinishRunnable(SmartRefreshLayout smartRefreshLayout, boolean z) {
        this.refreshLayout = smartRefreshLayout;
        this.enabled = z;
    }

    @Override
    public final void run() {
        this.refreshLayout.finishLoadMore(true);
        this.refreshLayout.setEnableLoadMore(this.enabled);
    }
}
