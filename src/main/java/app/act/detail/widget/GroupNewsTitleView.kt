/*
 * Inflates a horizontally padded title bar with a rounded background that shows the news count
 * and, for more than three items, a refresh label and icon. Tapping either control sets the
 * refreshing flag, shows a refreshing label, starts the rotation animation and notifies the
 * listener. Further taps are ignored until the caller invokes stopRefreshingData, which restores
 * the label, clears the flag and cancels the animation.
 */
package app.act.detail.widget

import app.common.util.DimenUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.OnGroupNewsTitleViewListener
import common.ext.onClickLaunch
import app.util.AppUtils

class GroupNewsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var isRefreshingDatas = false
    /**
     * Created once, on first access, by RefreshAnimatorFactory given this view.
     */
    private val rotateAnimation by lazy(RefreshAnimatorFactory(this))

    init {
        LayoutInflater.from(context).inflate(R.layout.group_news_title_view, this, true)
        setPadding(DimenUtils.dp2px(context, 23), 0, DimenUtils.dp2px(context, 23), 0)
        background = AppUtils.getDrawable(R.drawable.shape_left_right_radius_bg)
    }

    fun setNewsInfo(number: Int, refreshListener: OnGroupNewsTitleViewListener?) {
        // A count of three or fewer hides both refresh controls; for example, 4 shows them and 3
        // hides them.
        findViewById<TextView>(R.id.newsChange).visibility = if (number > 3) VISIBLE else GONE
        findViewById<ImageView>(R.id.newsChangeRefreshView).visibility = if (number > 3) VISIBLE else GONE
        findViewById<TextView>(R.id.newsNum).text = "门会动态($number)"
        findViewById<TextView>(R.id.newsChange).onClickLaunch action@{
            // Ignores taps while a refresh is pending, so the listener is not called again before
            // stopRefreshingData.
            if (isRefreshingDatas) {
                return@action
            }
            refreshingData(refreshListener)
        }
        findViewById<ImageView>(R.id.newsChangeRefreshView).onClickLaunch action@{
            if (isRefreshingDatas) {
                return@action
            }
            refreshingData(refreshListener)
        }
    }

    private fun refreshingData(refreshListener: OnGroupNewsTitleViewListener?) {
        isRefreshingDatas = true
        findViewById<TextView>(R.id.newsChange).text = "正在刷新数据"
        rotateAnimation.start()
        refreshListener?.didClickRefresh()
    }

    fun stopRefreshingData() {
        findViewById<TextView>(R.id.newsChange).text = "换一换"
        isRefreshingDatas = false
        rotateAnimation.cancel()
    }

}
