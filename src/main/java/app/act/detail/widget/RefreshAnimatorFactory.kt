/*
 * Each invoke builds a new animator for the refresh icon in the given title view; the caller must
 * start it, and must cancel it because it repeats forever.
 */
package app.act.detail.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.dorvinix.act.R

/**
 * 门会动态“换一换”刷新图标的旋转动画，刷新期间一直转动
 */
class RefreshAnimatorFactory(private val titleView: GroupNewsTitleView) : () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator =
        ObjectAnimator.ofFloat(titleView.findViewById<ImageView>(R.id.newsChangeRefreshView), "rotation", 0f, 360f).apply {
            // One full turn every 800 ms, at constant speed.
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
}
