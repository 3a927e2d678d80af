/*
 * Keeps a RecordButton's state in step with an animation: the button is marked Scaling when the
 * animation starts and returns to Normal when it ends. Cancel and repeat change nothing here; a
 * cancelled Animator still calls onAnimationEnd, which restores Normal.
 */
package app.base.ui.widget;

import android.animation.Animator;

import com.dorvinix.baselibrary.view.cstmview.RecordButton;

public final class RecordButtonAnimListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {
        this.button.state = RecordButtonState.Scaling;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {
        this.button.state = RecordButtonState.Normal;
    }

    public RecordButtonAnimListener(RecordButton button) {
        this.button = button;
    }

    public final RecordButton button;
}
