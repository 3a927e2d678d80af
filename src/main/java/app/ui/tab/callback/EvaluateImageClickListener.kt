/*
 * Opens an image preview when an image child view is clicked, passing all image URLs from the
 * clicked adapter and the tapped position.
 */
package app.ui.tab.callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity
import com.dorvinix.user.R
import com.dorvinix.user.model.UserCommentModel
import com.dorvinix.user.view.otherDetail.OtherEvaluateDetailRvAdapter

class EvaluateImageClickListener(private val adapter: OtherEvaluateDetailRvAdapter) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.iv) {
            // The context comes from the constructor's adapter, while the URLs come from the
            // clicked adapter's data, which is cast to images.
            ImagePreviewActivity.start(this.adapter.mContext, ArrayList((adapter.data as List<UserCommentModel.Images>).map { it.resourcesUrl }), position)
        }
    }

}
