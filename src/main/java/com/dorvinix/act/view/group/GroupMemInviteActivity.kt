/*
 * Shows a paged, searchable list of the current user's fans so they can pick people to invite into
 * a group. It sends each picked user a group invite and leaves the screen once the confirm dialog
 * closes. The group's id, title, image and intro arrive as intent extras written by start and are
 * read lazily. Every fetch goes through refreshInviteGroupMemList with currentQ and a PageInfo:
 * the first load, pull-to-refresh, load-more and search all route there. Selection is stored on
 * each BaseUserModel, and the title bar's right button switches between select-all and cancel.
 */
package com.dorvinix.act.view.group

import app.util.AppUtils
import app.text.StringUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.inputmethod.EditorInfo
import app.api.GroupService
import app.api.error.ApiClient
import com.lxj.xpopup.core.BasePopupView
import com.dorvinix.act.R
import com.dorvinix.act.adapter.GroupInviteMemAdapter
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.router.providerImp.IMShareProvider
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogDismissListener
import common.ext.getGroupMemList

import common.ext.clickWithTrigger

import common.ext.showConfirmDialog
import common.ext.showToast
import kotlinx.android.synthetic.main.activity_group_mem_invite_list.*

class GroupMemInviteActivity : BaseActivity(R.layout.activity_group_mem_invite_list), OnBDConfirmDialogDismissListener<Unit> {

    // Rebuilt into the title bar button by setRightTitleStatue after every successful page load.
    private var isAllSelectMode = false//当前是否为全选模式

    private var inviteSuccessDialog: BasePopupView? = null

    companion object {
        /**
         * These extra keys must match the ones read by the lazy properties below.
         */
        fun start(mContext: Context, groupId: String, groupTitle: String, groupImgUrl: String, groupIntro: String) {
            val intent = Intent(mContext, GroupMemInviteActivity::class.java).apply {
                putExtra("intent_group_id", groupId)
                putExtra("intent_group_title", groupTitle)
                putExtra("intent_group_imgurl", groupImgUrl)
                putExtra("intent_group_intro", groupIntro)
            }
            mContext.startActivity(intent)
        }
    }

    // Read on first use; getStringExtra gives null when the extra is missing.
    private val groupId by lazy {
        intent.getStringExtra("intent_group_id")
    }

    private val groupTitle by lazy {
        intent.getStringExtra("intent_group_title")
    }

    private val groupImgUrl by lazy {
        intent.getStringExtra("intent_group_imgurl")
    }

    private val groupIntro by lazy {
        intent.getStringExtra("intent_group_intro")
    }

    private val mAdapter: GroupInviteMemAdapter by lazy {
        GroupInviteMemAdapter(mContext).apply {
            // Row clicks toggle that row's selection, and the adapter's load-more asks for the
            // page after the refresh view's current one.
            outerSelect = { model, position -> changeSelectedStatus(model, position) }
            outerLoadMore = { refreshInviteGroupMemList(groupInviteMemsRefreshView.pageInfo.nextPrePageInfo()) }
        }
    }

    // The query sent with every request; it stays empty until the user runs a search.
    private var currentQ = ""
    // The first load starts from a fresh PageInfo.
    override fun initData() = refreshInviteGroupMemList(PageInfo())

    private fun refreshInviteGroupMemList(pageInfo: PageInfo) {
        getGroupMemList {
            // 每页 20 条
            call = ApiClient.create(GroupService::class.java)
                    .searchFans(AppUtils.getUserId(), currentQ, 20, pageInfo.page, pageInfo.qTime)
            // The requested PageInfo is passed along with the result, and the right button is
            // redrawn to match isAllSelectMode.
            success = {
                mAdapter.setPageData(pageInfo, it)
                setRightTitleStatue(isAllSelectMode)
            }
            error = { mAdapter.showNetError() }
            // Stops the refresh view's indicator.
            reEnableClick = { AppUtils.finishRefresh(groupInviteMemsRefreshView) }
        }
    }

    private fun changeSelectedStatus(model: BaseUserModel, position : Int){
        model.toggleSelected()
        // Adapter positions count header rows, so the header count is added; passing the model as
        // payload allows a partial rebind.
        mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + position,model)
    }

    override fun initListener() {
        groupInviteMemsRefreshView.run {
            //下拉刷新
            setOnRefreshListener {
                // While the adapter is in select-all mode, refresh and load-more only stop the
                // indicator and load nothing.
                if (mAdapter.isAllSelectMode) AppUtils.finishRefresh(it)
                else refreshInviteGroupMemList(PageInfo())
            }
            //加载更多
            setOnLoadMoreListener {
                if (mAdapter.isNoMoreData() || mAdapter.isAllSelectMode) AppUtils.finishRefresh(it)
                else refreshInviteGroupMemList(groupInviteMemsRefreshView.pageInfo.nextPrePageInfo())
            }
        }

        selectMems.run {
            //确定选择
            clickWithTrigger {
                // Sends one invite per selected user, then shows a dialog that touch-outside and
                // back cannot close; its dismiss callback leaves the screen.
                if (mAdapter.selectedUsers.isEmpty()) this@GroupMemInviteActivity.showToast("您还没有选择好友")
                else (StringUtils.navigateTo("/team/share") as IMShareProvider).run {
                    mAdapter.selectedUsers.forEach { model ->
                        shareTeamInvite(model.userId, groupId,
                                groupTitle,
                                groupIntro,
                                groupImgUrl)
                    }
                    this@GroupMemInviteActivity.showConfirmDialog(
                            "等待对方确认后即可入会～",
                            "发送成功", dismissOnTouchOutside = false, dismissOnBackPressed = false, dismissListener = this@GroupMemInviteActivity)
                }
            }
        }
        groupInviteMemsSearchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search restarts paging at the first page with the trimmed text.
                currentQ = groupInviteMemsSearchBar.text.toString().trim().toString()
                refreshInviteGroupMemList(PageInfo())
                AppUtils.hideKeyboard(this@GroupMemInviteActivity)
            }
            // Returning true consumes every editor action, not only search.
            true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.appBlack)))
        AppUtils.setStatusBarColor(this)
        window.navigationBarColor = Color.BLACK

        groupInviteMemListTitleBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        groupInviteMemsRecyclerView.adapter = mAdapter
    }

    private fun setRightTitleStatue(selectMode: Boolean) {
        this.isAllSelectMode = selectMode
        // The old right views are cleared first so repeated calls don't stack buttons.
        groupInviteMemListTitleBar.removeAllRightViews()
        (if (this.isAllSelectMode) groupInviteMemListTitleBar.addRightTextButton("取消").apply {
            setOnClickListener {
                selectAllMem(false)
                setRightTitleStatue(false)
            }
            setTextColor(AppUtils.getColor(R.color.textColorGray))
        } else groupInviteMemListTitleBar.addRightTextButton("全选").apply {
            setOnClickListener {
                selectAllMem(true)
                setRightTitleStatue(true)
            }
            setTextColor(AppUtils.getColor(R.color.appRed))
        })
    }

    private fun selectAllMem(selected: Boolean) {
        mAdapter.models.forEach { m ->
            m.isSelected = selected
        }
        // The range starts after the header rows and covers every loaded model.
        mAdapter.notifyItemRangeChanged(mAdapter.getHeaderCount(), mAdapter.models.size, mAdapter.models)
    }

    override fun didClickBdConfirmDismiss(data: Unit?, dataMap: ArrayMap<String, Any>?) {
        // Closing the confirm dialog dismisses any stored popup and backs out of the screen.
        off()
    }

    fun off(){
        inviteSuccessDialog?.dismiss()
        onBackPressed()
    }
}
