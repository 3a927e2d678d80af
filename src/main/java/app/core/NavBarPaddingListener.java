/*
 * Keeps a content view's bottom padding in step with how much of the window bottom is hidden, on
 * each global layout pass. Work is done only when the activity's visible height differs from
 * AppUtils.lastVisibleHeight, static state shared across listeners and updated at the end. A
 * bottom gap no taller than the navigation bar is stored in AppUtils.decorViewDelta as the
 * baseline; a larger gap, minus that baseline, is added to basePadding.
 */
package app.core;

import app.util.AppUtils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class NavBarPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View contentView;
    public final int basePadding;

    @Override
    public final void onGlobalLayout() {
        int visibleHeight = AppUtils.getVisibleHeight(activity);
        if (AppUtils.lastVisibleHeight != visibleHeight) {
            // Height hidden at the bottom of the decor view; a gap no taller than
            // the navigation bar is remembered as offset instead of padded
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int hiddenHeight = 0;
            // With no decor view, hiddenHeight stays 0 and the padding returns to basePadding.
            if (decorView != null) {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Example: with a 126 px navigation bar, a delta of 126 sets the baseline and pads
                // basePadding; a later delta of 900 pads basePadding + 774.
                int delta = Math.abs(decorView.getBottom() - rect.bottom);
                Resources resources = activity.getResources();
                int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                // An identifier of 0 means the dimension was not found, so only a delta of 0
                // counts as the baseline.
                if (delta <= (identifier != 0 ? resources.getDimensionPixelSize(identifier) : 0)) {
                    AppUtils.decorViewDelta = delta;
                } else {
                    hiddenHeight = delta - AppUtils.decorViewDelta;
                }
            }
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), this.basePadding + hiddenHeight);
            AppUtils.lastVisibleHeight = visibleHeight;
        }
    }

    public NavBarPaddingListener(Activity activity, View view, int i) {
        this.activity = activity;
        this.contentView = view;
        this.basePadding = i;
    }
}
