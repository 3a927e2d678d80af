/*
 * Routes taps on child views of a search result row by view id. A follow tap toggles following, an
 * avatar tap opens a user's home page, and collect and like taps are passed to ActSearchActivity.
 * Each branch reads the row's BaseActModel at the tapped position and passes along the host
 * activity from SearchActivityRef, plus the position where the callee takes it.
 */
package app.search.action

import android.view.View
import app.text.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.act.R
import com.dorvinix.act.view.search.ActSearchActivity
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent
import app.util.AppUtils
import java.lang.ref.WeakReference

/**
 * 处理 itemChild 点击事件
 */
class ItemChildClickListener(private val searchActivityRef: SearchActivityRef) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Taps on views with any other id are ignored.
        when (view.id) {
            R.id.followTv -> {
                // 进行关注或取消关注
                val data = StringUtils.getAdapterItem(adapter, "adapter", position) as BaseActModel
                // The requested state is the inverse of the view's current checked state, so a
                // checked view sends false and an unchecked one sends true.
                val followTv = view as CheckableTextView
                ActSearchActivity.changeFollowState(
                    searchActivityRef.activity,
                    !followTv.isChecked,
                    data.user.userId,
                    position
                )
            }
            R.id.avatarIv -> {
                // 查看个人信息
                val data = StringUtils.getAdapterItem(adapter, "adapter", position) as BaseActModel
                // Tapping the avatar on an item whose user id matches the current user's id does
                // nothing.
                if (data.user.userId != AppUtils.getUserId()) {
                    AppUtils.openUserHome(searchActivityRef.activity, data.user.userId)
                }
            }
            R.id.collectionLayout -> {
                // 点击收藏
                val data = StringUtils.getAdapterItem(adapter, "adapter", position) as BaseActModel
                // The button is wrapped in a WeakReference, so the callee's hold on it does not
                // keep the view alive.
                ActSearchActivity.handleCollectClick(searchActivityRef.activity, position, data, WeakReference(view as LoadingButtonWithContent))
            }
            R.id.likeLayout -> {
                // 点击点赞
                val data = StringUtils.getAdapterItem(adapter, "adapter", position) as BaseActModel
                ActSearchActivity.handleLikeClick(searchActivityRef.activity, position, data, WeakReference(view as LoadingButtonWithContent))
            }
        }
    }
}
