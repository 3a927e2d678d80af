/*
 * Lets other code move a paged list through its layout manager and select an item, without knowing
 * the concrete host.
 */
package app.feature.common.widget

import com.dorvinix.video.cstmview.ViewPagerLayoutManager

/** 翻页列表的宿主：可把列表移到某一条，并选中它 */
interface PositionHost {

    /** 列表的翻页 */
    val positionController: ViewPagerLayoutManager

    /** 选中第 position 条 */
    fun applyPosition(position: Int)

    /**
     * Static entry points for Java callers; each one forwards to the host's own member.
     */
    companion object {
        @JvmStatic
        fun getPositionController(host: PositionHost): ViewPagerLayoutManager = host.positionController

        @JvmStatic
        fun applyPosition(host: PositionHost, position: Int) = host.applyPosition(position)
    }
}
