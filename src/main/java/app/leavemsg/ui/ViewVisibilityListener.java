package app.leavemsg.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows a view when an animation starts and sets it to GONE when the animation ends. Because
 * onAnimationRepeat does nothing, the view stays visible across repeats.
 */
public final class ViewVisibilityListener implements Animation.AnimationListener {
    public final View view;

    public ViewVisibilityListener(View view) {
        this.view = view;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }
}
