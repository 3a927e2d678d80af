/*
 * The list is paged with PageInfo. A refresh resets it and reloads, and load-more calls getData
 * again. Each success moves to the next page and then ends or completes load-more according to
 * result.last. FavoritesViewModel.loadingState drives both the edit bar and the adapter's edit
 * mode, and a successful delete sets it back to false. A delete sends the selected ids, removes
 * each video the server returns by its id, and asks FavoritesActivity to reload its account data.
 */
package com.dorvinix.user.view.favorites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.api.error.ActListResult
import app.api.error.request
import app.ui.base.fragment.BaseLazyFragment
import app.user.favorites.callbacks.FavoritesViewModel
import app.user.favorites.callbacks.VideoFavoriteAdapter
import app.user.network.api.UserProfileApiHolder
import app.util.AppUtils
import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.user.R
import kotlinx.android.synthetic.main.user_fragment_mine_favorites_act.*

/**
 * 收藏的视频：分页列出；编辑状态（与收藏页共用的 FavoritesViewModel）下多选后取消收藏
 */
class FavoritesVideoFragment : BaseLazyFragment(R.layout.user_fragment_mine_favorites_act) {

    private lateinit var vm: FavoritesViewModel
    private val pageInfo = PageInfo()
    private val mAdapter by lazy { VideoFavoriteAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Taken from mContext's store, not this fragment's, so the page that shares that owner
        // sees the same instance.
        vm = ViewModelProviders.of(mContext).get(FavoritesViewModel::class.java)
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    override fun initListener() {
        vm.loadingState.observe(this, Observer { state ->
            if (state == null) return@Observer
            editLayout.visibility = if (state) View.VISIBLE else View.GONE
            mAdapter.setEditMode(state)
        })
        mRefreshLayout.setOnRefreshListener {
            // Paging is reset first, so the success branch sees page 0 and replaces the list
            // instead of appending to it.
            pageInfo.resetPage()
            getData()
        }
        mAdapter.setOnLoadMoreListener({ getData() }, mRecyclerView)
        AppUtils.onClick(selectAllTv) { mAdapter.selectAll() }
        AppUtils.onClick(deleteTv) {
            val list = mAdapter.selectedData as List<BaseVideoModel>
            // An empty selection sends no request.
            if (list.isNotEmpty()) {
                cancelCollection(list)
            }
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        request {
            call = UserProfileApiHolder.INSTANCE.getCollectedVideos(AppUtils.getUserId(), pageInfo.qTime, pageInfo.page, pageInfo.size)
            // The refresh indicator is stopped when the request completes.
            onComplete = { mRefreshLayout.finishRefresh() }
            onSuccess = { data, _ ->
                val result = data as ActListResult<BaseVideoModel>
                if (pageInfo.page == 0) {
                    // Page 0 replaces the data. For example, a first page of 10 items with last
                    // false fills the list, moves to page 1 and completes load-more. The next call
                    // then appends its items.
                    mAdapter.setNewData(result.content)
                    if (result.content.isNullOrEmpty()) {
                        // An empty first page shows the empty view with its message in place of
                        // the list.
                        mAdapter.emptyView = AppUtils.createEmptyView(mContext, "暂时没有收藏的视频~")
                    }
                } else {
                    mAdapter.addData(result.content)
                }
                pageInfo.nextPage()
                if (result.last) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
            }
            onError = { e ->
                if (pageInfo.page == 0) {
                    // If the first page fails, the error message is shown as the empty view. A
                    // failure on a later page only marks load-more as failed.
                    mAdapter.emptyView = AppUtils.createEmptyView(mContext, e.message)
                } else {
                    mAdapter.loadMoreFail()
                }
            }
        }
    }

    private fun cancelCollection(list: List<BaseVideoModel>) {
        request {
            // Only the ids of the selected videos are sent.
            call = UserProfileApiHolder.INSTANCE.deleteCollectedVideos(AppUtils.getUserId(), list.map { it.videoId })
            onSuccess = { data, _ ->
                vm.loadingState.value = false
                AppUtils.showToast(this@FavoritesVideoFragment, "取消收藏成功")
                (data as List<BaseVideoModel>).forEach { removed ->
                    val index = mAdapter.data.indexOfFirst { (it as BaseVideoModel).videoId == removed.videoId }
                    // Each video in the response is looked up by videoId. An index of -1 means the
                    // video is not in the list, and it is skipped.
                    if (index >= 0) mAdapter.remove(index)
                }
                (requireActivity() as? FavoritesActivity)?.loadAccountRequest()
            }
            // On failure the error message is shown, and edit mode and the selection are left as
            // they were.
            onError = { AppUtils.showToast(this@FavoritesVideoFragment, it.message) }
        }
    }
}
