/*
 * Lets the user pick groups from a paged list and hands the picked ids back to the caller as an
 * activity result. Callers open it through start, and the result arrives in their
 * onActivityResult. initView binds the adapter and initData asks for the first page.
 * Pull-to-refresh and load-more ask for further pages only while the adapter is not already
 * loading. Tapping a row toggles its selection, and the confirm button packs the selected ids into
 * the result.
 */
package com.dorvinix.act.view.group

import app.util.AppUtils
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorvinix.act.R
import app.team.adapter.GroupSelectAdapter
import app.api.GroupService
import com.dorvinix.baselibrary.model.BaseGroupModel
import com.dorvinix.baselibrary.model.PageInfo
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import app.api.error.ApiClient
import app.api.error.ApiException
import app.api.error.request
import app.group.action.GroupShareSelectErrorLambda
import app.group.action.GroupShareSelectRefreshLambda
import app.group.action.GroupShareSelectUpdateLambda

import kotlinx.coroutines.launch
import common.ext.clickWithTrigger

import common.ext.showToast

import kotlinx.android.synthetic.main.group_activity_share_select.*

class GroupShareSelectActivity : BaseActivity(R.layout.group_activity_share_select) {

    // Built on first use. Both holder callbacks route to changeSelectedStatus, so either row type
    // toggles selection the same way.
    val mAdapter by lazy {
        GroupSelectAdapter(mContext).apply {
            shareSelectHolder = { model, position -> changeSelectedStatus(model, position) }
            sharePageHolder = { model, position -> changeSelectedStatus(model, position) }
        }
    }


    companion object {

        /**
         * JvmStatic lets Java code call this as a plain static method on the class.
         */
        @JvmStatic
        fun getAdapterOf(activity: GroupShareSelectActivity): GroupSelectAdapter = activity.mAdapter

        /**
         * RESULT_OK is set only by the confirm button, so any other exit returns the default
         * result for this requestCode.
         */
        fun start(mContext: Activity, requestCode: Int) {
            val intent = Intent(mContext, GroupShareSelectActivity::class.java)
            mContext.startActivityForResult(intent, requestCode)
        }

        fun start(mContext: Fragment, requestCode: Int) {
            // requireContext throws if the fragment is not attached, and the result goes to the
            // fragment's onActivityResult.
            val intent = Intent(mContext.requireContext(), GroupShareSelectActivity::class.java)
            mContext.startActivityForResult(intent, requestCode)

        }
    }

    // Requests one page of the current user's groups using qTime, page and size. Each callback
    // gets the same PageLoader, which holds this activity so results can reach its list.
    private fun refreshMyTeamList(pageInfo: PageInfo) {
        val loader = PageLoader(this)
        request {
            call = ApiClient.create(GroupService::class.java).getUserGroups(AppUtils.getUserId(), pageInfo.qTime, pageInfo.page, pageInfo.size)
            onSuccess = GroupShareSelectUpdateLambda(loader) as (Any?, String?) -> Unit
            onError = GroupShareSelectErrorLambda(loader) as (ApiException) -> Unit
            onComplete = GroupShareSelectRefreshLambda(loader) as () -> Unit
        }
    }

    /** 一页我的门会的请求，它的回调经此回到列表 */
    class PageLoader(@JvmField val activity: GroupShareSelectActivity)

    override fun initData() {
        /**
         * A fresh PageInfo starts from the first page.
         */
        refreshMyTeamList(PageInfo())
    }

    override fun initListener() {

        selectTeams.clickWithTrigger {
            val selectedTeams = mAdapter.selectedImTids
            // Stops here with a toast so an empty selection is never returned as RESULT_OK.
            if (selectedTeams.isEmpty()) {
                showToast("您还没有选择门会")
                return@clickWithTrigger
            }
            val intent = Intent().apply {
                putExtra("result_group_im_ids", mAdapter.selectedImTids)
                val list = mAdapter.items.filter { it.selected }
                putExtra("result_group_ids", ArrayList(list.map { it.groupId }))
            }
            // setResult must come before the screen closes, or the caller would not receive this
            // intent.
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }

        teamSelectRefreshView.setOnRefreshListener {
            // A request is already in flight, so only the spinner is stopped.
            if (mAdapter.isLoading) {
                AppUtils.finishRefresh(it)
            } else {
                refreshMyTeamList(PageInfo())
            }
        }

        teamSelectRefreshView.setOnLoadMoreListener {
            if (mAdapter.isNoMoreData() || mAdapter.isLoading) {
                AppUtils.finishRefresh(it)
            } else {
                // The next page is derived from the paging state the refresh layout holds.
                refreshMyTeamList(teamSelectRefreshView.pageInfo.nextPrePageInfo())
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)

        teamSelectListTitleBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        window.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.appBlack)))
        teamSelectRecyclerView.adapter = mAdapter
    }

    /**
     * 根据选中和取消状态来更新数据
     */
    private fun changeSelectedStatus(groupModel: BaseGroupModel, position: Int) {
        groupModel.toggleSelected()
        // The header count turns a data position into an adapter position; with one header, item 0
        // is row 1. The model is passed as a payload.
        mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + position, groupModel)
    }

}
