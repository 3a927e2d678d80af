/*
 * Forwards a tap on an applicant's avatar to the owning adapter's listener as that user's id;
 * nothing happens while no listener is set.
 */
package app.team.adapter

import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.dorvinix.act.model.ActApplyUserInfo

class ApplyHeadClickJob(
    private val owner: ApplyPersonAdapter,
    private val userInfo: ActApplyUserInfo,
    private val position: Int,
    private val holder: ContainerViewHolder
) {

    fun run() {
        owner.listener?.onHeadClick(userInfo.userId)
    }
}
