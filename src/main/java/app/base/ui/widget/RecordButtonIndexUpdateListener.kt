/*
 * Pushes each animation frame's float into the RecordButton's animateValue and schedules a redraw;
 * the cast fails unless the animator produces Float values.
 */
package app.base.ui.widget

import android.animation.ValueAnimator
import com.dorvinix.baselibrary.view.cstmview.RecordButton

/** 动画刷新 - 录音按钮 */
class RecordButtonIndexUpdateListener(private val recordButton: RecordButton, bdIndex: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        recordButton.animateValue = valueAnimator.animatedValue as Float
        recordButton.postInvalidateOnAnimation()
    }
}
