/*
 * Acts as a click handler that deletes the selected videos, first asking for confirmation when all
 * items are selected and at least one has an ACTIVITY source type.
 */
package app.user.detail.coroutine

import android.view.View
import app.util.AppUtils

class DeleteSelectedVideosAction(private val screen: VideoListScreen) : (View) -> Unit {
    override fun invoke(view: View) {
        // The ACTIVITY check runs only when every item is selected; otherwise deletion runs
        // straight away.
        if (screen.accessAdapter.isAllSelected()) {
            val hasChecked = screen.mAdapter.data.any {
                it.videoFromType!!.toUpperCase() == "ACTIVITY"
            }
            if (hasChecked) {
                AppUtils.showDialog(
                    screen,
                    content = "全选内容中包含活动封面视频，如果删除则该活动将以静态图展示封面，是否确认删除？",
                    onConfirmClick = ReloadAction(this)
                )
                // Returning here leaves deletion to the dialog's confirm callback.
                return
            }
        }
        screen.mAdapter.deleteSelected()
    }
}
