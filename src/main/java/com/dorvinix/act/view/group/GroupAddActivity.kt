/*
 * Screen for creating a new group, reusing the shared add/update form from its base class. On
 * setup, the member section is hidden, and the icon, cover and image grid are set locally. A save
 * button at the bottom starts the submit flow. Submitting sends the grid's image paths, the
 * current user id and the form's data map to the group service. The created group and message then
 * go to a creation callback.
 */
package com.dorvinix.act.view.group

import app.util.AppUtils
import app.common.util.DimenUtils
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.RelativeLayout
import common.ext.clickWithTrigger
import app.api.error.request
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.act.R
import app.api.GroupService
import com.dorvinix.act.cstmview.GroupMemContainer
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import app.api.error.ApiClient
import app.group.action.BaseGroupAddUpdActivity
import app.group.action.GroupCreateCallback
import app.group.action.LoginActivityRef
import com.dorvinix.act.model.GroupDetailModel

@Route(path = "/groupAct/publish", extras = 2)
class GroupAddActivity : BaseGroupAddUpdActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The member list and its divider line are hidden together, so no stray separator is left
        // on screen.
        findViewById<GroupMemContainer>(R.id.groupMemContainer).visibility = View.GONE
        findViewById<View>(R.id.memContainerDividerLine).visibility = View.GONE
    }

    override fun initData() {
        setGroupIcon("")

        setVideoCover("")

        setGroupImgs()
    }

    override fun addUpdateGroup() {
        request {
            showLoading = true
            // The image paths are read from the grid at submit time, so edits made before tapping
            // save are included.
            call = ApiClient.create(GroupService::class.java).createGroup(findViewById<CstmGridImgContainer>(R.id.groupImgContainer).imagePaths, AppUtils.getUserId(), "1", groupAddUpdateModel.dataMap)

            // The result is cast to a nullable GroupDetailModel, so a null payload is passed on
            // rather than failing the cast.
            onSuccess = { data, msg ->
                GroupCreateCallback(LoginActivityRef(this@GroupAddActivity)).invoke(data as GroupDetailModel?, msg)
            }

            onError = {
            }
        }
    }

    companion object {
        /** 创建成功页从这里打开 */
        @JvmStatic
        fun contextOf(activity: GroupAddActivity): GroupAddActivity = activity
    }

    override fun initBottomButton() {
        CstmShapeTextView(mContext).let {
            it.gravity = Gravity.CENTER
            it.text = "保存"
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(mContext, 31))
            it.setShapeColor(AppUtils.getColor(R.color.appRed), DimenUtils.dp2px(mContext, 5).toFloat())
            // A tap calls the base class's startAddUpdateGroup, not addUpdateGroup directly.
            it.clickWithTrigger { startAddUpdateGroup() }
            findViewById<RelativeLayout>(R.id.bottomButtonContainer).addView(it)
        }
    }
}
