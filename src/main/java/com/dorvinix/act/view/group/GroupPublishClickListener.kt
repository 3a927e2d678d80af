/*
 * A click listener that navigates through ARouter to the group-activity publish route.
 */
package com.dorvinix.act.view.group

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

// compiled from: GroupListActivity.kt
object GroupPublishClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        ARouter.getInstance().build("/groupAct/publish").navigation()
    }
}
