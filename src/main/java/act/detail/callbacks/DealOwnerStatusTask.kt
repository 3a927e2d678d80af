package act.detail.callbacks

import com.dorvinix.act.view.detail.ActDetailActivity

/**
 * All behaviour lives in ActDetailActivity.dealOwnerStatus.
 */
private fun dealOwnerStatusTask(activity: ActDetailActivity) {
    ActDetailActivity.dealOwnerStatus(activity)
}
