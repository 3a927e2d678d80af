/*
 * Opens the activity detail screen for a tapped item by passing its activity id; the position
 * argument is ignored.
 */
package com.dorvinix.act.view.group

import com.alibaba.android.arouter.launcher.ARouter
import com.dorvinix.baselibrary.model.BaseActModel

object OpenActivityDetail : (BaseActModel, Int) -> Unit {

    override fun invoke(model: BaseActModel, position: Int) {
        ARouter.getInstance().build("/act/detail").withString("activity_id", model.activityId).navigation()
    }
}
