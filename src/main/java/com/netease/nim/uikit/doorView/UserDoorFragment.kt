/*
 * Builds three status pages (loading, empty, failed) from layouts, and a fragment that swaps a
 * single child of its FrameLayout between those pages and a RecyclerView of the user's groups.
 * Each onResume requests a fresh PageInfo. The adapter's load-more callback asks for the page
 * after the shared pageInfo, which changes only after a successful response. The fragment runs as
 * a MainScope, which onDestroy cancels.
 */
package com.netease.nim.uikit.doorView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.netease.nim.uikit.R
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.GroupService
import app.api.error.ActListResult
import app.api.error.ApiClient
import app.api.error.request
import app.team.adapter.MyGroupListAdapter
import app.util.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.act.view.group.GroupDetailActivity
import com.dorvinix.act.view.group.MyGroupListActivity
import com.dorvinix.baselibrary.model.BaseGroupModel
import com.dorvinix.baselibrary.model.PageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

fun Context.doorEmptyPage(
        text: String? = "暂时没有加入的门会哦~",
        @DrawableRes emptyRes : Int = R.drawable.im_ic_no_data
): View {
    // Inflating against a throwaway FrameLayout with attachToRoot false resolves the root's layout
    // params without attaching the view anywhere.
    val view = LayoutInflater.from(this)
            .inflate(
                    R.layout.im_layout_door_empty,
                    FrameLayout(this),
                    false
            )
    val emptyTv = view.findViewById<TextView>(R.id.emptyTv)
    // A null text leaves the label empty, because the default applies only when the argument is
    // omitted.
    emptyTv.text = text
    val emptyIv = view.findViewById<AppCompatImageView>(R.id.emptyIv)
    emptyIv.setImageResource(emptyRes)
    return view
}

fun Context.doorFailedPage(
        failedMsg: String? = "获取数据失败"
): View {
    val view = LayoutInflater.from(this)
            .inflate(
                    R.layout.im_layout_door_failed,
                    FrameLayout(this),
                    false
            )
    val failedTv = view.findViewById<TextView>(R.id.failedTv)
    // e.message may be null. An explicit null bypasses the parameter default, so the fallback is
    // repeated here.
    failedTv.text = failedMsg?:"获取数据失败"
    val failedIv = view.findViewById<AppCompatImageView>(R.id.failedIv)
    failedIv.setImageResource(R.drawable.im_ic_no_network)
    return view
}

fun Context.doorLoadingPage(): View {
    val view = LayoutInflater.from(this)
            .inflate(
                    R.layout.im_layout_door_loading,
                    FrameLayout(this),
                    false
            )
    return view
}

/**
 * 我的页“我的门会”：我加入的门会，每行带门会聊天的未读数；加载中、没有门会、失败时各有一页
 */
@Route(path = "/im/mineDoor")
class UserDoorFragment : Fragment(), CoroutineScope by MainScope() {

    /**
     * Holds the page and qTime of the last successful load. Load-more derives the next request
     * from it.
     */
    private val pageInfo = PageInfo()
    private lateinit var container: FrameLayout
    /**
     * Both lazies call requireContext, so they must first be touched while the fragment is
     * attached.
     */
    private val listView by lazy {
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
    }
    private val groupAdapter by lazy {
        MyGroupListAdapter(requireContext()).apply {
            mLoadMoreCallback = { loadGroups(pageInfo.nextPrePageInfo()) }
            setItemClickCallback { model, _ -> GroupDetailActivity.start(requireContext(), model.groupId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        container = FrameLayout(inflater.context)
        return container
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-fetches from a new PageInfo, so the list refreshes whenever the fragment
        // becomes visible again.
        loadGroups(PageInfo())
    }

    /**
     * A view that already has a parent, such as listView while it is displayed, is left alone.
     * Re-adding it would throw. Status pages are newly inflated each time, so they always replace
     * the current child.
     */
    private fun show(page: View) {
        if (page.parent == null) {
            container.removeAllViews()
            container.addView(page)
        }
    }

    private fun loadGroups(page: PageInfo) {
        // The loading page appears only for page 0 with no items yet, so a refresh over an
        // existing list keeps the list on screen.
        if (page.page == 0 && groupAdapter.dataList.isEmpty()) show(requireContext().doorLoadingPage())
        request {
            call = ApiClient.create(GroupService::class.java).getUserGroups(AppUtils.getUserId(), page.qTime, page.page, page.size)
            // A null body changes nothing, so a loading page that is showing stays up.
            onSuccess<ActListResult<BaseGroupModel>> { data, _ ->
                data ?: return@onSuccess
                // pageInfo is committed only here, so a failed load-more leaves the next request
                // pointing at the same page.
                pageInfo.page = page.page
                pageInfo.qTime = page.qTime
                // When addDatas returns true, the list is shown and unread counts are marked.
                // Otherwise the empty page replaces it.
                if (groupAdapter.addDatas(data.content, data.first, null, data.last, false)) {
                    show(listView)
                    MyGroupListActivity.markUnread(groupAdapter)
                } else {
                    show(requireContext().doorEmptyPage())
                }
            }
            // Errors on later pages keep the current view. Only a first-page failure shows the
            // failed page with the error message.
            onError = { e -> if (page.page == 0) show(requireContext().doorFailedPage(e.message)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
