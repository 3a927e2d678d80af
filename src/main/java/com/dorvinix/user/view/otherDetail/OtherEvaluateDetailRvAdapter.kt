/*
 * Binds user comments into list rows that show the commenter, the rated activity and a nested
 * three-column grid of comment images. The outer adapter fills texts and pictures for each row.
 * For the image grid it creates the layout manager, spacing decoration and inner adapter only once
 * per recycled row view, then swaps in new data on later binds. All inner grids share one view
 * pool. ImageRvAdapter sizes each cell from the screen width, GridSpacingDecoration pads cells by
 * column, and obtainApplication supplies the Application for both.
 */
package com.dorvinix.user.view.otherDetail

import app.image.load.ImageLoaderKt
import app.click.CommonUtilsKt
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holder.AppHolder
import app.ui.tab.callback.EvaluateImageClickListener
import app.common.util.DimenUtils
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.user.R
import com.dorvinix.baselibrary.view.cstmview.HorizonStackImageView
import com.dorvinix.user.model.UserCommentModel
import java.lang.reflect.InvocationTargetException

class OtherEvaluateDetailRvAdapter(val activity: Activity) : BaseQuickAdapter<UserCommentModel, BaseViewHolder>(R.layout.user_item_other_evaluate) {
    init {
        addItemChildClick(R.id.actLayout)
    }

    /**
     * One pool shared by every row's image grid, so image cells made for one row can be reused in
     * another.
     */
    private val imgRvPool = RecyclerView.RecycledViewPool()

    override fun convert(holder: BaseViewHolder, item: UserCommentModel) {
        ImageLoaderKt.`loadAvatar$default`(holder.getView<ImageView>(R.id.avatarIv), item.user?.avatarUrl, null, 2)
        ImageLoaderKt.`loadAvatar$default`(holder.getView<ImageView>(R.id.actAvatarIv), item.activity.user.avatarUrl, null, 2)
        // A missing user gives a rating of 0 before halveSize is applied.
        holder.getView<UserRatingBar>(R.id.userRatingBar).setRatingNum(CommonUtilsKt.halveSize(item.user?.userStart ?: 0f))

        holder.setText(R.id.nickNameTv, item.user?.nickname)
            .setText(R.id.dateTv, AppUtils.formatDate(item.addTime, "MM-dd"))
            .setText(R.id.contentTv, item.content)

            .setText(R.id.priceTv, CommonUtilsKt.buildPriceTextPerPerson(item.activity.payWay, item.activity.fee))
            .setText(R.id.actTitleTv, item.activity.title)
            .setText(R.id.actDateTv, AppUtils.formatDateRange(item.activity.beginTime, item.activity.endTime))
            .setText(R.id.actAddressTv, item.activity.address)
            .setText(R.id.actNickNameTv, item.activity.user.nickname)

        holder.getView<HorizonStackImageView>(R.id.actListAvatarLayout).setAvatarUrls(item.activity.member)
        // Shows joined members over the maximum, e.g. "3/10" followed by the label.
        holder.setText(R.id.actPeopleNumTv, "${item.activity.alreadyAttendNumber}/${item.activity.maxMembersNum}（报名人数）")
        ImageLoaderKt.`loadImageDefault$default`(holder.getView<ImageView>(R.id.actIv), item.activity.activityCoverImgUrl, 0, null, null, 14)

        val images = item.images
        // Hiding the grid matters because a recycled row could otherwise still show an earlier
        // comment's images.
        if (images.isEmpty()) {
            holder.getView<RecyclerView>(R.id.imgRv).visibility = View.GONE
        } else {
            with(holder.getView<RecyclerView>(R.id.imgRv)) {
                visibility = View.VISIBLE
                // Row views are recycled, so these checks stop a second layout manager or a
                // stacked decoration from being added on each bind.
                if (layoutManager == null) {
                    layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
                }
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingDecoration(3))
                }
                if (adapter == null) {
                    setHasFixedSize(true)
                    setRecycledViewPool(imgRvPool)
                    isNestedScrollingEnabled = false
                    adapter = ImageRvAdapter(images)
                        .apply { setOnItemChildClickListener(EvaluateImageClickListener(this@OtherEvaluateDetailRvAdapter)) }
                } else {
                    (adapter as ImageRvAdapter).setNewData(images)
                }
            }
        }
    }

    class ImageRvAdapter(list: List<UserCommentModel.Images>) :
        BaseQuickAdapter<UserCommentModel.Images, ImageRvAdapter.ImageViewHolder>(R.layout.user_item_othere_evaluate_detail_img, list) {
        init {
            addItemChildClick(R.id.iv)
        }

        /**
         * Horizontal inset on each side of the image grid, later subtracted twice from the screen
         * width.
         */
        private val imageRvMargin = AppUtils.getDimension(R.dimen.screen_margin) + AppUtils.getDimension(R.dimen.user_other_eva_left_right_margin)
        /**
         * Real display width in pixels, including system bars. It falls back to 0 when no
         * WindowManager is returned.
         */
        private val screenW = (obtainApplication().getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.run {
            with(Point()) {
                defaultDisplay.getRealSize(this)
                x
            }
        } ?: 0

        override fun convert(holder: ImageViewHolder, item: UserCommentModel.Images?) {
            item?.let {
                ImageLoaderKt.`loadImageDefault$default`(holder.getView<ImageView>(R.id.iv), it.resourcesUrl, 0, null, null, 14)
            }
        }

        inner class ImageViewHolder(view: View) : BaseViewHolder(view) {
            init {
                val width = (screenW - imageRvMargin * 2)
                // Three cells share the width minus four 3dp gaps. Example: screen 1080, inset 60
                // gives width 960. At 3x density the gap is 9px, so 36px in total, and (960 - 36)
                // / 3 = 308.
                val iconW = Math.ceil(((width - DimenUtils.dp2px(obtainApplication(), 3) * 4) / 3f).toDouble()).toFloat().toInt()

                view.findViewById<ImageView>(R.id.iv).apply {
                    layoutParams?.let {
                        // With iconW 308, the cell is 313 wide and 308 high.
                        it.width = iconW + 5
                        it.height = iconW
                        layoutParams = it
                    }
                }
            }
        }
    }

    class GridSpacingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
        private val spacing = DimenUtils.dp2px(obtainApplication(), 3)

        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            when {
                // With spanCount 3, position 0 gets only right spacing, position 2 only left, and
                // position 1 both. The first branch is checked first, so with spanCount 1 every
                // cell takes it.
                position % spanCount == 0 -> rect.right = spacing
                (position + 1) % spanCount == 0 -> rect.left = spacing
                else -> {
                    rect.left = spacing
                    rect.right = spacing
                }
            }
            // Every cell gets the same vertical spacing, whatever its column.
            rect.top = spacing
            rect.bottom = spacing
        }
    }

}

/**
 * Returns the stored application, falling back to the one held by the ActivityThread.
 */
private fun obtainApplication(): Application {
    // The stored application is preferred, and reflection is used only when it is absent.
    AppHolder.application?.let { return it }
    try {
        val activityThread = Class.forName("android.app.ActivityThread")
        val thread = activityThread.getMethod("currentActivityThread").invoke(null)
        val app = activityThread.getMethod("getApplication").invoke(thread)
            ?: throw NullPointerException("u should init 'KT Utils Code' first")
        return app as Application
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    } catch (e: InvocationTargetException) {
        e.printStackTrace()
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
    // Reached after any of the caught reflection failures, so the caller still gets an exception
    // rather than a null.
    throw NullPointerException("u should init 'KT Utils Code' first")
}
