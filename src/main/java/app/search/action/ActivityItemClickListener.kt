/*
 * Opens the detail screen for a tapped search result by taking the item at the tapped position as
 * a BaseActModel and passing its activityId.
 */
package app.search.action

import android.view.View
import app.text.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.act.view.detail.ActDetailActivity
import com.dorvinix.baselibrary.model.BaseActModel

/**
 * Holds SearchActivityRef only to reach its activity, which is the context for starting the detail
 * screen.
 */
class ActivityItemClickListener(private val searchActivityRef: SearchActivityRef) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int
    ) {
        // 查看活动
        ActDetailActivity.start(searchActivityRef.activity, (StringUtils.getAdapterItem(adapter, "adapter", position) as BaseActModel).activityId)
    }
}
