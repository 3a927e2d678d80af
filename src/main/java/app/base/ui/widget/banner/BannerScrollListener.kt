/*
 * Once scrolling stops, reports the banner's current page by passing the first fully visible
 * item's position to positionCallBack.
 */
package app.base.ui.widget.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerRecyclerView

class BannerScrollListener(private val banner: BannerRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {//停止滑动状态
                // The banner must use a LinearLayoutManager, or this cast throws.
                val manager = banner.layoutManager as LinearLayoutManager
                // 获取当前显示的图片的position
                val position = manager.findFirstCompletelyVisibleItemPosition()
                // With no fully visible item the position is -1, and nothing is reported.
                if (position >= 0) {
                    banner.positionCallBack?.invoke(position)
                }
            }
        }
    }
}
