/*
 * Edits an existing group. `start` launches the screen for a result with a `GroupDetailModel`
 * stored under "intent_team_detail". `initData` copies that model into `groupAddUpdateModel` and
 * fills the form views. The bottom bar gets a save button and a dissolve button. Save ends in
 * `addUpdateGroup`, which sends the grid's image paths, the group id and the data map. Dissolve
 * asks for confirmation, keeps its loading popup in `deleteTeamDialog` for `getLoadingDialog` to
 * read, then runs a request built by `GroupUpdateRequestLambda`.
 */
package com.dorvinix.act.view.group

import app.group.action.GroupUpdateRequestLambda
import app.group.action.GroupEditRefreshLambda
import app.group.action.GroupEditSuccessLambda
import app.group.action.BaseGroupAddUpdActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import ch.ielse.view.SwitchView
import com.lxj.xpopup.core.BasePopupView
import app.api.error.ApiClient
import app.api.GroupService
import com.dorvinix.act.R
import com.dorvinix.act.model.GroupAddUpdateModel
import com.dorvinix.act.model.GroupDetailModel
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import app.common.util.DimenUtils
import app.util.AppUtils
import app.api.error.request
import app.api.error.AccountRequest
import app.widget.dialog.loading.LoadingDialog

class GroupUpdateActivity : BaseGroupAddUpdActivity() {
    companion object {

        /** 解散门会时的加载框 */
        @JvmStatic
        fun getLoadingDialog(activity: GroupUpdateActivity): LoadingDialog? = activity.deleteTeamDialog as? LoadingDialog

        /**
         * The caller gets the outcome in its `onActivityResult` under `requestCode`; the extra key
         * must match the one read by `teamDetailModel`.
         */
        fun start(
            context: Activity,
            model: GroupDetailModel,
            requestCode: Int
        ) {
            val intent = Intent(context, GroupUpdateActivity::class.java)
            intent.putExtra("intent_team_detail", model)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read from the launching intent on first access, so `start` (or an intent carrying the same
     * key) must have supplied the model.
     */
    private val teamDetailModel by lazy { intent.getParcelableExtra<GroupDetailModel>("intent_team_detail") }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        teamDetailModel.run {

            // Every value goes into the map as a string; `agreeFlag` is a Boolean here, so it
            // becomes "true" or "false".
            groupAddUpdateModel = GroupAddUpdateModel(hashMapOf(
                "groupId" to this.groupId,
                "imgUrl" to this.imgUrl,
                "introduction" to this.introduction,
                "title" to this.title,
                "videoUrl" to this.videoUrl,
                "videoId" to this.videoId,
                "agreeFlag" to this.agreeFlag.toString(),
                "videoCoverUrl" to this.videoCoverUrl
            ))

            // The id is also kept on the model itself, because `addUpdateGroup` passes it as a
            // separate argument next to the map.
            groupAddUpdateModel.groupId = this.groupId

            setGroupIcon(this.imgUrl)
            findViewById<OneKeyClearEditText>(R.id.updateGroupName).setText(this.title)

            setVideoCover(this.videoCoverUrl)
            setVideoUrlAndId(this.videoId, this.videoUrl)

            // Only each image's `resourcesUrl` is passed to the grid.
            setGroupImgs(this.images.map { it.resourcesUrl })


            findViewById<OneKeyClearEditText>(R.id.updateGroupIntro).setText(this.introduction)

            setGroupNums(this.members, this.membersNum, this.maxMembersNum)

            // The switch starts in the saved agree setting; the same Boolean backs the "agreeFlag"
            // map entry above.
            findViewById<SwitchView>(R.id.updateGroupAgreeFlag).setOpened(this.agreeFlag)
        }
    }

    override fun getPageTitle(): String = "门会编辑"

    /**
     * Both buttons are 150 by 31 dp with 5 dp corners, in the same `RelativeLayout`.
     */
    override fun initBottomButton() {
        //保存
        val saveButton = CstmShapeTextView(mContext).apply {
            gravity = Gravity.CENTER
            text = "保存"
            // Plain `ViewGroup.LayoutParams` carry no rule, so the save button sits at the
            // container's start.
            layoutParams =
                ViewGroup.LayoutParams(
                    DimenUtils.dp2px(mContext, 150),
                    DimenUtils.dp2px(mContext, 31)
                )
            setShapeColor(
                AppUtils.getColor(R.color.appRed),
                DimenUtils.dp2px(mContext, 5).toFloat()
            )
            // The tap goes through the inherited `startAddUpdateGroup`, not straight to
            // `addUpdateGroup`.
            AppUtils.onClick(this) { startAddUpdateGroup() }
        }
        //删除
        val deleteButton = CstmShapeTextView(mContext).apply {
            gravity = Gravity.CENTER
            text = "解散门会"
            layoutParams =
                RelativeLayout.LayoutParams(
                    DimenUtils.dp2px(mContext, 150),
                    DimenUtils.dp2px(mContext, 31)
                ).apply {
                    // Aligning to the parent's end puts dissolve opposite the save button.
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            setShapeColor(AppUtils.getColor(R.color.white),
                DimenUtils.dp2px(mContext, 5).toFloat())
            AppUtils.onClick(this) { deleteGroup() }
        }


        findViewById<RelativeLayout>(R.id.bottomButtonContainer).apply {
            addView(saveButton)
            addView(deleteButton)
        }
    }



    //******************************************************************************************
    //************************************** imp **********************************************
    //******************************************************************************************

    @SuppressLint("CheckResult")
    override fun addUpdateGroup() {

        request{
            showLoading = true
            // Image paths are read from the grid when the request is built, so the user's edits
            // are sent rather than the images from `teamDetailModel`.
            call = ApiClient.create(GroupService::class.java)
                .updateGroup(
                    findViewById<CstmGridImgContainer>(R.id.groupImgContainer).imagePaths,
                    groupAddUpdateModel.groupId,
                    groupAddUpdateModel.dataMap)

            onSuccess = GroupEditSuccessLambda(this@GroupUpdateActivity ) as (Any?, String?) -> Unit
            onComplete = GroupEditRefreshLambda(this@GroupUpdateActivity ) as () -> Unit
        }
    }


    /**
     * Holds the popup shown while dissolving; stays null until the user confirms.
     */
    private var deleteTeamDialog: BasePopupView? = null

    /** 门会详情 */
    fun getTeamDetailModel2(): GroupDetailModel = teamDetailModel

    /** 保存请求结束 */
    fun onRequestFinished() = dismissDialog()




    private fun deleteGroup() {
        // The loading popup and the request happen only in `onYes`; declining leaves the group and
        // this field untouched.
        AppUtils.showConfirmDialog(this,
            message = "确定要解散门会吗？",
            onYes = {
                deleteTeamDialog =  AppUtils.showLoading(mContext, false, "正在解散门会...")

                this@GroupUpdateActivity.request(GroupUpdateRequestLambda(this@GroupUpdateActivity) as AccountRequest.() -> Unit)
            })
    }


}
