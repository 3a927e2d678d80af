/*
 * Binds comment models into rows that show an avatar, time, nickname, ratings, text and a grid of
 * pictures. The pictures live in a FlexboxLayout. When a row's picture count already matches, its
 * ImageViews are reused and reloaded in place. Otherwise they are moved into a shared pool and a
 * CommentImagesRunnable is posted to rebuild the grid. That runnable is kept in the container's
 * tag so a later bind of the same row can cancel it. The companion object gives static access to
 * the pool and context.
 */
package app.team.adapter

import app.image.load.ImageLoaderKt
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import app.util.AppUtils
import app.common.util.DimenUtils
import com.google.android.flexbox.FlexboxLayout
import com.dorvinix.act.R
import com.dorvinix.act.model.ActCommentModel
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.rclib.RCImageView
import java.util.LinkedList

/**
 * 评论列表适配器
 *
 */

class CommentListAdapter(val context: Context) : BaseRecyclerAdapter<ActCommentModel>(context) {

    /**
     * ImageViews taken out of any row's picture grid, reused by obtainImageView before any new
     * view is created.
     */
    private val recycledImages: LinkedList<ImageView> = LinkedList()

    // Three images per row inside the given container width
    private fun obtainImageView(containerWidth: Int): ImageView {
        // For example, a container 330 px wide at a density where 5 dp is 15 px gives (330 - 30) /
        // 3 = 100 px squares. A pooled view is returned unchanged, with the size it had when it
        // was created.
        val imageSize = (containerWidth - (DimenUtils.dp2px(context, 5) * 2)) / 3
        val iv = if(recycledImages.isEmpty()){
            ImageView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(imageSize, imageSize)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        } else {
            recycledImages.pop()
        }
        return iv
    }


    override fun initViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        // Inflating against a throwaway LinearLayout without attaching gives the root
        // LinearLayout.LayoutParams.
        return ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.act_item_comment, LinearLayout(context), false))
    }

    override fun setItemData(holder: ContainerViewHolder, position: Int, data: ActCommentModel) {
        (data as ActCommentModel).apply {
            ImageLoaderKt.`loadAvatar$default`(holder.containerView.findViewById<RCImageView>(R.id.commentUserHead), user.avatarUrl, null, 2)
            holder.containerView.findViewById<TextView>(R.id.commentTime).text = AppUtils.formatTime(addTime)
            holder.containerView.findViewById<TextView>(R.id.commentUserName).text = user.nickname
            holder.containerView.findViewById<UserRatingBar>(R.id.organizerScore).apply {
                visibility = if(organizerStar>0) View.VISIBLE else View.GONE
                setRatingNum(AppUtils.toRatingNum(organizerStar).toInt())
            }
            holder.containerView.findViewById<TextView>(R.id.organizerTitle).visibility = if(organizerStar>0) View.VISIBLE else View.GONE
            holder.containerView.findViewById<UserRatingBar>(R.id.actScore).apply {
                setRatingNum(AppUtils.toRatingNum(activityStar).toInt())
            }
            holder.containerView.findViewById<TextView>(R.id.commentContent).text = content

            // A picture load still waiting from an earlier bind of this row is dropped
            holder.containerView.findViewById<FlexboxLayout>(R.id.commentImgContainer).let { it.removeCallbacks(it.tag as? Runnable) }
            (images != null && images.isNotEmpty()).apply {
                if(this){
                    holder.containerView.findViewById<FlexboxLayout>(R.id.commentImgContainer).apply {
                        // The existing ImageViews are reused only when their number equals the
                        // picture count, because index i is matched to images[i].
                        if(childCount == images.size){
                            for(i in 0 until childCount){
                                val view = getChildAt(i) as ImageView
                                ImageLoaderKt.`loadImageDefault$default`(view, images[i].resourcesUrl, 0, null, null, 14)
                                // A reused picture previews this comment's pictures, not those it was laid out for
                                view.setOnClickListener { ImagePreviewActivity.start(context, ArrayList(images.map { it.resourcesUrl }), i) }
                            }
                        } else {
                            recycleImageViews(this)
                            post(CommentImagesRunnable(holder, this@CommentListAdapter, data).also { tag = it })


                        }
                    }
                } else {
                    // When there are no pictures, the grid's views go back to the pool and the
                    // container is left empty.
                    recycleImageViews(holder.containerView.findViewById<FlexboxLayout>(R.id.commentImgContainer))
                }
            }
        }
    }

    private fun recycleImageViews(flexboxLayout: FlexboxLayout) {
        val views = flexboxLayout.childCount
        for(i in 0 until views){
            flexboxLayout.getChildAt(i)?.let {
                if(it is ImageView){
                    flexboxLayout.removeView(it)
                    // Each removed ImageView is added to the tail of the pool, while
                    // obtainImageView takes views from its head.
                    recycledImages.add(it)
                }
            }

        }
        // Clears whatever children are still in the container once the pass over it has finished.
        flexboxLayout.removeAllViews()
    }

    companion object {
        /**
         * Static access to the private pool, so code outside the adapter can draw ImageViews sized
         * for a container width.
         */
        @JvmStatic
        fun obtainImageView(adapter: CommentListAdapter, containerWidth: Int) = adapter.obtainImageView(containerWidth)

        @JvmStatic
        fun contextOf(adapter: CommentListAdapter) = adapter.context
    }
}
