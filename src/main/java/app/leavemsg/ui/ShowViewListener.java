package app.leavemsg.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Counterpart of ViewVisibilityListener for the slide in: the view is shown when the animation
 * starts and stays shown.
 */
public final class ShowViewListener implements Animation.AnimationListener {
    public final View view;

    public ShowViewListener(View view) {
        this.view = view;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
    }
}
