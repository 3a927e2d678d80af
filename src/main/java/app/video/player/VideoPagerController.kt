/*
 * Abstract paged video fragment that also acts as comment host and position host. Position
 * requests from PositionHost go through applyPosition straight to the subclass's selectPosition.
 * tag, pageType and currentPosition are JVM fields, so Java code reads and writes them directly.
 */
package app.video.player

import app.feature.common.widget.PositionHost
import app.ui.base.fragment.BaseFragment
import app.video.comment.CommentHost
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel

/**
 * 视频翻页列表的控制：一页一条视频，翻到哪条就选中（播放）哪条。
 * pageType：0 推荐，1 一条视频（已下线的不放），2 用户的视频，3 刚发布的一条视频，4 收藏的视频。
 */
abstract class VideoPagerController(layoutRes: Int) : BaseFragment(layoutRes), CommentHost, PositionHost {

    /** 日志标签 */
    @JvmField
    var tag: String = "VideoPagerController"

    @JvmField
    var pageType = 0

    /** 选中的一条 */
    @JvmField
    var currentPosition = 0

    /** 选中第 position 条 */
    abstract fun selectPosition(position: Int)

    /** 用户视频列表带来的数据（pageType 2） */
    abstract fun getVideoModel(): UserVideoToDouyinModel?

    /** 收藏列表带来的数据（pageType 4） */
    abstract fun getPendingVideoModel(): UserVideoToDouyinModel?

    override fun applyPosition(position: Int) = selectPosition(position)
}
