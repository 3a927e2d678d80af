/*
 * Shared screen for the follow and fans lists. initData and pull-to-refresh call load(true), and
 * load more calls load(false); each subclass returns the AccountRequest block for one page of its
 * list. A tap on a row's button reads the current follow flag and asks the inherited changeFollow
 * for the opposite state. refreshItem then updates only that row.
 */
package com.dorvinix.user.view.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.error.AccountRequest
import app.api.error.request
import app.user.follow.action.BaseFollowListActivity
import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.model.UserFollowFansModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import common.ext.clickWithTrigger

/**
 * The signed-in user's follow or fans list: pull to refresh, load more, and the row's button
 * follows or unfollows that user. [load] configures the page request of one list.
 */
abstract class BaseFollowFansScreen(private val title: String) : BaseFollowListActivity(R.layout.user_activity_follow_fans) {

    /**
     * refresh true means the subclass resets paging to the first page before building the call.
     */
    abstract fun load(refresh: Boolean): AccountRequest.() -> Unit

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = findViewById<CustomTitleBar>(R.id.titleBar)
        titleBar.setTitle(title)
        titleBar.addLeftBackImageButton().clickWithTrigger { onBackPressed() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(recyclerView)
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { request(load(true)) }
        mAdapter.setOnLoadMoreListener({ request(load(false)) }, findViewById(R.id.recyclerView))
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as UserFollowFansModel
            // "each" or "follow" in any letter case counts as already following. For example,
            // "EACH" is following, so the tap calls changeFollow(false, …) to unfollow.
            val following = item.followFlag.equals("each", true) || item.followFlag.equals("follow", true)
            // The clicked child must be the row's LoadingButtonGroup; changeFollow gets it and the
            // row position.
            changeFollow(!following, item.userId, position, view as LoadingButtonGroup)
        }
    }

    override fun initData() {
        request(load(true))
    }

    /** 关注状态变了：只刷新这一行的按钮 */
    override fun refreshItem(userFollowModel: UserFollowModel, i: Int) {
        mAdapter.data[i].followFlag = userFollowModel.followType
        // Adapter positions include header rows, hence the offset, e.g. i = 3 with one header
        // becomes 4; payload 2 asks for a partial rebind of that row.
        mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount, 2)
    }
}
