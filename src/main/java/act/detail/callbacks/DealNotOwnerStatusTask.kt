package act.detail.callbacks

import com.dorvinix.act.view.detail.ActDetailActivity

/**
 * All behaviour lives in ActDetailActivity.dealNotOwnerStatus.
 */
private fun dealNotOwnerStatusTask(activity: ActDetailActivity) {
    ActDetailActivity.dealNotOwnerStatus(activity)
}
