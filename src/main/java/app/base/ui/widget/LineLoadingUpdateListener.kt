/*
 * Copies each animation frame's float value into the host fragment's lineLoadingView and schedules
 * a redraw on the next frame.
 */
package app.base.ui.widget

import android.animation.ValueAnimator

/** 动画刷新 - 加载动画 */
class LineLoadingUpdateListener(private val host: FavoritesCollectFragment) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        host.lineLoadingView.animateValue = valueAnimator.animatedValue as Float
        host.lineLoadingView.postInvalidateOnAnimation()
    }
}
