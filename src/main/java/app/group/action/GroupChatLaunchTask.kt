package app.group.action

import app.text.StringUtils
import com.dorvinix.act.view.group.GroupDetailActivity
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import app.util.AppUtils

internal fun groupChatLaunchTask(activity: GroupDetailActivity) {
    // Does nothing while the activity has no model.
    val model = activity.model ?: return
    // Looks up the IM service by its route
    (StringUtils.navigateTo("/im/service") as? IIMProvider)?.let { imProvider ->
        AppUtils.openChatWindow(
            imProvider = imProvider,
            activity = activity,
            message = StartTeamImAction(model, imProvider),
            listener = ToastAction(activity)
        )
    }
}
