package com.dorvinix.act.view.group

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.api.GroupService
import app.api.error.ApiClient
import app.api.error.ApiException
import app.api.error.request
import app.group.action.GroupShareOwner
import app.group.action.MyGroupListErrorLambda
import app.group.action.MyGroupListLoadMoreLambda
import app.group.action.MyGroupListRefreshLambda
import app.group.action.MyGroupListUpdateLambda
import app.image.preview.BaseActivity
import app.team.adapter.MyGroupListAdapter
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.router.providerImp.IMGroupProvider
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.titlebarlib.CustomTitleBar
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 我的门会：我加入的门会分页列出，每行带门会聊天的未读数与最后一条消息；点一行进入门会
 */
class MyGroupListActivity : BaseActivity(R.layout.group_activity_my_list) {

    val mAdapter: MyGroupListAdapter by lazy {
        MyGroupListAdapter(mContext).apply {
            mLoadMoreCallback = MyGroupListLoadMoreLambda(GroupShareOwner(this@MyGroupListActivity)) as () -> Unit
            onRetryClick = { refreshMyGroupList(PageInfo()) }
            setItemClickCallback { model, _ -> GroupDetailActivity.start(mContext, model.groupId) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        findViewById<CustomTitleBar>(R.id.myGroupListTitleBar).apply {
            setTitle("我的门会")
            addLeftBackImageButton().setOnClickListener { onBackPressed() }
        }
        findViewById<RecyclerView>(R.id.myGroupListRecyclerView).adapter = mAdapter
    }

    override fun initListener() {
        findViewById<CstmSmartRefreshLayout>(R.id.myGroupListRefreshView).apply {
            setOnRefreshListener { refreshMyGroupList(PageInfo()) }
            setOnLoadMoreListener { refreshMyGroupList(pageInfo.nextPrePageInfo()) }
        }
    }

    override fun initData() = refreshMyGroupList(PageInfo())

    /** 我的门会的一页 */
    fun refreshMyGroupList(pageInfo: PageInfo) {
        val loader = GroupPageLoader(this)
        request {
            call = ApiClient.create(GroupService::class.java).getUserGroups(AppUtils.getUserId(), pageInfo.qTime, pageInfo.page, pageInfo.size)
            onSuccess = MyGroupListUpdateLambda(loader) as (Any?, String?) -> Unit
            onError = MyGroupListErrorLambda(loader) as (ApiException) -> Unit
            onComplete = MyGroupListRefreshLambda(loader) as () -> Unit
        }
    }

    /** 一页我的门会的请求，它的回调经此回到列表 */
    class GroupPageLoader(@JvmField val activity: MyGroupListActivity)

    companion object {
        @JvmStatic
        fun getAdapterOf(activity: MyGroupListActivity): MyGroupListAdapter = activity.mAdapter

        @JvmStatic
        fun triggerUnReadMsg(activity: MyGroupListActivity) = markUnread(activity.mAdapter)

        /**
         * 每个门会聊天（imTid）的未读数、最后一条消息与时间，从 IM 的最近会话里取
         */
        @JvmStatic
        fun markUnread(adapter: MyGroupListAdapter) {
            val recent = (ARouter.getInstance().build("/group/groupInfo").navigation() as? IMGroupProvider)?.queryUnReadMsgCount() ?: return
            adapter.dataList.forEachIndexed { index, group ->
                recent.firstOrNull { it.uid == group.imTid }?.let {
                    group.unReadMsgCount = it.unreadCount
                    group.msgContent = it.content ?: ""
                    group.lastMsgTime = it.recentTime
                    adapter.notifyItemChangeWithHeader(index, group)
                }
            }
        }
    }
}
