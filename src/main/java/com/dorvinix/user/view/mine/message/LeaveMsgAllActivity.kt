/*
 * All messages of one activity. initData fetches the activity detail to fill and link the header,
 * then loads the first message page. loadMessages resets pageInfo on a refresh and hands a
 * LeaveMsgAllActivityCallback to the success, error and complete actions, which reach the adapter
 * and empty view through the companion getters. A tap on a row's reply button opens
 * PayTypeFlowCoroutine, and its callback reloads from the first page.
 */
package com.dorvinix.user.view.mine.message

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ActService
import app.api.error.ApiClient
import app.api.error.ApiException
import app.api.error.request
import app.leavemsg.ui.OpenDetailAction
import app.leavemsg.ui.PayTypeFlowCoroutine
import app.leavemsg.ui.RefreshLeaveMsgAction
import app.leavemsg.ui.ShowEmptyOrErrorAction
import app.leavemsg.ui.VideoListFragment
import app.user.network.api.UserMessageApi
import app.util.AppUtils
import base.ui.host.EmptyViewHost
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.model.UserMessageModel
import com.dorvinix.user.view.mine.message.adapter.LeaveMsgAllAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 一个活动的全部留言与回复：活动在顶部（点开活动详情），留言分页列出；别人未回复的留言可以回复
 */
@Route(path = "/user/leaveMsgAll")
class LeaveMsgAllActivity : EmptyViewHost(R.layout.user_activity_leave_msg_all) {

    /**
     * An empty string when the extra is missing; it is read once on first use.
     */
    private val actId: String by lazy { intent.getStringExtra("activity_id") ?: "" }

    /**
     * Lazy, so actId is read when initView first binds the adapter.
     */
    val mAdapter: LeaveMsgAllAdapter by lazy { LeaveMsgAllAdapter(actId) }

    /** 已取到的页 */
    @JvmField
    val pageInfo = PageInfo()

    /**
     * The same PageInfo object as pageInfo, under a second name; changes to one show in the other.
     */
    @JvmField
    val pager = pageInfo

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        findViewById<CustomTitleBar>(R.id.titleBar).apply {
            setTitle("全部留言")
            addLeftBackImageButton().setOnClickListener { onBackPressed() }
        }
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.leaveMsgRecyclerView))
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { loadMessages(true) }
        mAdapter.setOnLoadMoreListener({ loadMessages(false) }, findViewById(R.id.leaveMsgRecyclerView))
        // Only replyBtn acts; taps on other child views of a row are ignored.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val message = mAdapter.data[position]
            if (view.id == R.id.replyBtn) reply(message)
        }
    }

    override fun initData() {
        request {
            call = ApiClient.create(ActService::class.java).getActivityDetail(actId, 0.0, 0.0)
            onSuccess<ActDetailModel> { act, _ ->
                act ?: return@onSuccess
                findViewById<TextView>(R.id.leaveMsgActTv).apply {
                    text = act.title
                    // The click builds OpenDetailAction with the loaded detail captured at this
                    // point.
                    AppUtils.onClick(this) { OpenDetailAction(this@LeaveMsgAllActivity, act).invoke(it) }
                }
            }
        }
        loadMessages(true)
    }

    /** 一页留言；refresh 时从第一页起 */
    private fun loadMessages(refresh: Boolean) {
        // Reset before the call is built, so the request carries first-page values.
        if (refresh) pageInfo.resetPage()
        val callback = LeaveMsgAllActivityCallback(this, refresh)
        request {
            // Argument order here is activity id, qTime, page, then size.
            call = ApiClient.create(UserMessageApi::class.java).getActivityMessages(actId, pageInfo.qTime, pageInfo.page, pageInfo.size)
            onSuccess = VideoListFragment(callback) as (Any?, String?) -> Unit
            onError = ShowEmptyOrErrorAction(callback) as (ApiException) -> Unit
            onComplete = RefreshLeaveMsgAction(callback) as () -> Unit
        }
    }

    /** 回复弹窗；回复成功后重新列出 */
    private fun reply(message: UserMessageModel.ActivityMessage) {
        // The reply dialog gets the activity id, the message id and the author's nickname; its
        // callback reloads the whole list from page one.
        AppUtils.show(PayTypeFlowCoroutine(this, actId, message.activityMessageId, message.user.nickname) { loadMessages(true) })
    }

    /** 一页留言的请求：refresh 时换掉列表，否则接在后面 */
    class LeaveMsgAllActivityCallback(@JvmField val activity: LeaveMsgAllActivity, @JvmField val isRefresh: Boolean)

    companion object {
        @JvmStatic
        fun getLeaveMsgAdapter(activity: LeaveMsgAllActivity): LeaveMsgAllAdapter = activity.mAdapter

        @JvmStatic
        fun getEmptyViewHost(activity: LeaveMsgAllActivity): EmptyViewHost = activity
    }
}
