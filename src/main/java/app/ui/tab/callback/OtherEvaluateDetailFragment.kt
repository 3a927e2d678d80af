/*
 * Shows a paged list of comments for the user id passed in the arguments. initData and getData
 * send the same myUserComment request with pageInfo's current page, size and qTime. Completion,
 * success and empty results go to separate handler objects, and each handler is given this
 * fragment. Pull-to-refresh calls resetPage before requesting, while load-more requests with
 * pageInfo as it stands. No code here advances pageInfo.
 */
package app.ui.tab.callback

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.model.PageInfo
import app.ui.base.fragment.BaseLazyFragment
import com.dorvinix.user.R
import com.dorvinix.user.model.UserCommentModel
import com.dorvinix.user.view.otherDetail.OtherEvaluateDetailRvAdapter
import app.user.ui.decoration.MarginDecoration
import app.user.network.api.UserProfileApiHolder
import app.util.AppUtils
import app.api.error.request
import kotlinx.android.synthetic.main.user_fragment_other_evaluate.*

class OtherEvaluateDetailFragment : BaseLazyFragment(R.layout.user_fragment_other_evaluate) {

    // Missing arguments give an empty id, and initData then returns without setting up the empty
    // view or loading anything.
    private val userId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("user_id") ?: "" }

    companion object {
        fun newInstance(userId: String) = OtherEvaluateDetailFragment().apply {
            arguments = Bundle().apply { putString("user_id", userId) }
        }
    }

    val mAdapter by lazy(LazyThreadSafetyMode.NONE) { OtherEvaluateDetailRvAdapter(mContext) }
    @JvmField val pageInfo = PageInfo()

    override fun initData() {
        if (userId.isEmpty()) return
        mAdapter.setEmptyView(AppUtils.createEmptyView(mContext))
        request {
            call = UserProfileApiHolder.INSTANCE.myUserComment(userId, pageInfo.page, pageInfo.size, pageInfo.qTime)
            onComplete = FinishRefresh(this@OtherEvaluateDetailFragment)
            onSuccess = CommentListLoadedHandler(this@OtherEvaluateDetailFragment)
            onEmpty = EmptyViewSetter(this@OtherEvaluateDetailFragment)
        }
    }

    fun getData() {
        request {
            call = UserProfileApiHolder.INSTANCE.myUserComment(userId, pageInfo.page, pageInfo.size, pageInfo.qTime)
            onComplete = FinishRefresh(this@OtherEvaluateDetailFragment)
            onSuccess = CommentListLoadedHandler(this@OtherEvaluateDetailFragment)
            onEmpty = EmptyViewSetter(this@OtherEvaluateDetailFragment)
        }
    }

    override fun initListener() {
        // The page is reset before the request, so a refresh asks for data from pageInfo's reset
        // position, not from the next page.
        refreshLayout.setOnRefreshListener { pageInfo.resetPage();getData() }
        // Load-more calls getData without touching pageInfo, so the request uses whatever page the
        // handlers last left in it.
        mAdapter.setOnLoadMoreListener(  { getData() }, recyclerView)
        mAdapter.onItemChildClickListener = ActLayoutClickListener
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.addItemDecoration(MarginDecoration())
        mAdapter.bindToRecyclerView(recyclerView)
    }

    // Opens the activity detail route using the clicked comment's activity id. Clicks on any other
    // child view are ignored.
    object ActLayoutClickListener : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            if (view.id == R.id.actLayout) {
                ARouter.getInstance().build("/act/detail").withString("activity_id", (adapter.data[position] as UserCommentModel).activity.activityId).navigation()
            }
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-null saved state means the fragment was recreated, so data is requested again
        // through initData.
        if (savedInstanceState != null) initData()
    }
}
