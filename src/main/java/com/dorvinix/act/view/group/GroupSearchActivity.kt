/*
 * Searches groups by a typed query and shows the results in a paged RecyclerView with
 * pull-to-refresh and load-more. Every search goes through request with GroupSearchLoadedHandler,
 * GroupSearchNetErrorHandler and GroupSearchRefreshSetup. Each of these gets a new
 * GroupSearchCallbacks holding this activity, so their results reach the shared mAdapter. currentQ
 * holds the query used by every page request and changes only when a non-blank search is
 * submitted. Adapter callbacks handle joining a team, by sending the stored user nickname, and
 * entering a group chat through the IM provider.
 */
package com.dorvinix.act.view.group

import kotlinx.coroutines.Dispatchers
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import app.api.error.request
import app.group.action.GroupSearchNetErrorHandler
import app.api.error.ApiException
import app.text.StringUtils
import com.dorvinix.act.R
import app.team.adapter.GroupListAdapter
import com.dorvinix.act.adapter.OnGroupListAdapterListener
import app.api.GroupService
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import app.api.error.ApiClient
import com.dorvinix.titlebarlib.CustomTitleBar
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.group.action.GroupSearchLoadedHandler
import app.group.action.GroupSearchRefreshSetup

class GroupSearchActivity : BaseActivity(R.layout.group_activity_search),
    OnGroupListAdapterListener {
    
    companion object {
        @JvmStatic
        fun getAdapterFrom(activity: GroupSearchActivity): GroupListAdapter = activity.mAdapter

        fun start(mContext: AppCompatActivity, shareView: View) {
            val intent = Intent(mContext, GroupSearchActivity::class.java)
            // The name "groupSearch" must match the transition name of the shared view in this
            // screen's layout, or the scene transition cannot pair the two views.
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, shareView, "groupSearch")
            mContext.startActivity(intent, optionsCompat.toBundle())
        }
    }

    /**
     * Built lazily, on first access from initView or a callback, so mContext is ready by then.
     */
    val mAdapter by lazy {
        GroupListAdapter(mContext).apply {
            openDetailAction = { notifyDataSetChanged() }
            // Requests the page after the refresh layout's current pageInfo, the same way
            // load-more does.
            nextPageAction = {
                refreshSearchGroups(
                    this@GroupSearchActivity.findViewById<CstmSmartRefreshLayout>(R.id.groupSearchRefreshView)
                        .pageInfo.nextPrePageInfo()
                )
            }
            setListener(this@GroupSearchActivity)
        }
    }

    /**
     * Starts empty, so the search in initData sends an empty query until the user submits one.
     */
    private var currentQ = ""

    /** 一次搜索的请求，它的回调经此回到列表 */
    class GroupSearchCallbacks(@JvmField val activity: GroupSearchActivity)

    override fun didClickJoinTeam(
        teamId: String,
        agreeFlag: Boolean,
        applicationFlag: Boolean,
        position: Int,
        loadingButtonGroup: LoadingButtonGroup,
    ) {
        /**
         * The IO coroutine holds the button only weakly; if the button is collected first,
         * stopLoading is skipped.
         */
        val loadingGroupReference = WeakReference(loadingButtonGroup)
        launch(Dispatchers.IO) {
            // The Room lookup runs on Dispatchers.IO; a missing user row or a null nickname sends
            // "" instead.
            val imServiceNickname =
                DatabaseFactory.getInstance().userSelfInfoDao()
                    .getUserSelfInfo(AppUtils.getUserId())?.nickname ?: ""
            request {
                showToast = false
                call = ApiClient.create(GroupService::class.java).updateGroupNickname(
                    teamId,
                    imServiceNickname
                )
                onSuccess = { data, _ -> mAdapter.dataList[position] = data; mAdapter.notifyItemChanged(position) }
                // onComplete stops the button's spinner after the request finishes.
                onComplete = { loadingGroupReference.get()?.stopLoading() }
            }
        }
    }

    override fun didClickEnterGroup(groupId: String) {
        if (groupId.isBlank()) return
        // The as? cast gives null when the route does not resolve to an IIMProvider, and then the
        // click does nothing.
        val nextRouterService = StringUtils.navigateTo("/im/service") as? IIMProvider
        nextRouterService?.let {
            // On login success it opens the team chat; on login failure the trailing lambda shows
            // the message it receives as a toast.
            it.smartLoginIM(this, { nextRouterService.startTeamIM(groupId) }, {}) {
                AppUtils.showToast(this, it)
            }
        }
    }

    override fun initData() {
        // A fresh PageInfo requests the first page; 20 is the page size here and in
        // refreshSearchGroups.
        val pageInfo = PageInfo()
        mAdapter.startLoading()
        request {
            call = ApiClient.create(GroupService::class.java).searchGroups(
                pageInfo.page, pageInfo.qTime,
                currentQ, 20
            )
            // The handler objects are cast to the function types that request's callback fields
            // expect.
            onSuccess = GroupSearchLoadedHandler(GroupSearchCallbacks(this@GroupSearchActivity)) as (Any?, String?) -> Unit
            onError = GroupSearchNetErrorHandler(GroupSearchCallbacks(this@GroupSearchActivity)) as (ApiException) -> Unit
            onComplete = GroupSearchRefreshSetup(GroupSearchCallbacks(this@GroupSearchActivity)) as () -> Unit
        }
    }

    /**
     * Same request as initData, but for the given page, so refresh, load-more and new searches all
     * share it.
     */
    private fun refreshSearchGroups(pageInfo: PageInfo) {
        mAdapter.startLoading()
        request {
            call = ApiClient.create(GroupService::class.java).searchGroups(
                pageInfo.page, pageInfo.qTime,
                currentQ, 20
            )
            onSuccess = GroupSearchLoadedHandler(GroupSearchCallbacks(this@GroupSearchActivity)) as (Any?, String?) -> Unit
            onError = GroupSearchNetErrorHandler(GroupSearchCallbacks(this@GroupSearchActivity)) as (ApiException) -> Unit
            onComplete = GroupSearchRefreshSetup(GroupSearchCallbacks(this@GroupSearchActivity)) as () -> Unit
        }
    }

    override fun initListener() {
        findViewById<CstmSmartRefreshLayout>(R.id.groupSearchRefreshView).apply {
            setOnRefreshListener {
                // While a request is running, this only ends the refresh animation, so two
                // requests never overlap.
                if (mAdapter.isLoading) {
                    AppUtils.finishRefresh(it)
                    return@setOnRefreshListener
                }
                refreshSearchGroups(PageInfo())
            }
            setOnLoadMoreListener {
                // Load-more ends at once on the last page or while a load is in progress.
                if (mAdapter.isLastPage() || mAdapter.isLoading) {
                    AppUtils.finishRefresh(it)
                    return@setOnLoadMoreListener
                }
                refreshSearchGroups(this@GroupSearchActivity.findViewById<CstmSmartRefreshLayout>(R.id.groupSearchRefreshView).pageInfo.nextPrePageInfo())
            }
        }
        findViewById<OneKeyClearEditText>(R.id.groupSearchBar).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val str = findViewById<OneKeyClearEditText>(R.id.groupSearchBar).text.toString(
                ).trim()
                // A blank query shows a prompt toast and leaves currentQ and the list unchanged.
                if (str.isBlank()) {
                    AppUtils.showToast(this, "请输入搜索内容")
                    return@setOnEditorActionListener true
                }
                AppUtils.hideKeyboard(this)
                // currentQ is set before the request, so later refreshes and pages reuse the same
                // query.
                currentQ = str
                refreshSearchGroups(PageInfo())
            }
            return@setOnEditorActionListener true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.window.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.appBlack)))
        AppUtils.setStatusBarColor(this)
        findViewById<CustomTitleBar>(R.id.groupSearchTitleBar).addLeftBackImageButton()
            .setOnClickListener {
                onBackPressed()
            }
        val searchGroupView = findViewById<RecyclerView>(R.id.groupSearchRecyclerView)
        searchGroupView.adapter = mAdapter
        // Focuses the search bar so the user can type at once.
        findViewById<OneKeyClearEditText>(R.id.groupSearchBar).requestFocus()
    }
}
