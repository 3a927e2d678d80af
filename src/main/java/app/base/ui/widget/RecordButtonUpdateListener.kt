/*
 * Copies each frame's animated value, which must be a Float, into the RecordButton's animateValue,
 * then schedules a redraw for the next frame.
 */
package app.base.ui.widget

import android.animation.ValueAnimator
import com.dorvinix.baselibrary.view.cstmview.RecordButton

/** 动画刷新 - 录音按钮 */
class RecordButtonUpdateListener(private val recordButton: RecordButton) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        recordButton.animateValue = valueAnimator.animatedValue as Float
        recordButton.postInvalidateOnAnimation()
    }
}
