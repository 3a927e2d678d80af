package app.group.action

import app.base.router.core.RouterHelper
import com.dorvinix.act.view.group.GroupDetailActivity
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import app.util.AppUtils

private fun groupChatLaunchTask(activity: GroupDetailActivity) {
    // Does nothing while the activity has no model.
    val model = activity.model ?: return
    // Looks up the IM service by its route
    (RouterHelper.navigation("/im/service") as? IIMProvider)?.let { imProvider ->
        AppUtils.openChatWindow(
            imProvider = imProvider,
            activity = activity,
            message = ActUserClickAction(model, imProvider),
            listener = FollowClickListener(activity)
        )
    }
}
