package app.group.action

import com.dorvinix.act.model.GroupDetailModel
import com.dorvinix.act.view.group.GroupDetailActivity
import com.dorvinix.act.view.group.GroupUpdateActivity

internal fun groupUpdateLaunchTask(activity: GroupDetailActivity, model: GroupDetailModel) {
    GroupUpdateActivity.start(activity, model, 1019)
}
