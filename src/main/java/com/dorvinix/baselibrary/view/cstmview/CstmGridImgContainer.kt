/*
 * Shows up to nine image thumbnails in a wrapping flexbox grid, followed by an add tile while
 * fewer than nine paths are held. Callers add paths and then call refreshContainerPic, which
 * rebuilds the children from the path list and reuses pooled ImageViews. If the view has no width
 * yet, the refresh waits for the next pre-draw pass. Taps on thumbnails and on the add tile are
 * passed to the listener.
 */
package com.dorvinix.baselibrary.view.cstmview

import app.image.load.ImageLoaderKt
import app.common.util.DimenUtils
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.base.ui.widget.BubbleActionListener
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.dorvinix.baselibrary.R
import app.util.AppUtils
import java.util.ArrayList
import java.util.LinkedList

class CstmGridImgContainer @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FlexboxLayout(context, attrs, defStyleAttr)
    , ViewTreeObserver.OnPreDrawListener {

    // Holds the ImageViews taken off the grid during a refresh, and containerImageView hands them
    // out again, so a refresh reuses views instead of creating new ones.
    private val imageViewHolder = LinkedList<ImageView>()
    // Side length of a thumbnail in pixels, fitting three per row with two gaps between them. It
    // is lazy, so it is computed once from the width at first use: for example, a width of 1080
    // and a space of 33 gives (1080 - 66) / 3 - 1 = 337.
    private val previewImageSize by lazy {
        (width - imageViewSpace * 2) / 3 - 1
    }
    // Paths in display order; a path's position in this list is the index reported to
    // onItemSelected.
    private val imgContainerPaths = ArrayList<String>(9)
    var onCstmGridImgContainerListener: BubbleActionListener? = null
    // Gap between thumbnails in pixels, set by the divider mode and used by previewImageSize.
    private var imageViewSpace = 0
    private var addIconRes: Drawable? = null

    init {

        // 定义属性集
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CstmGridImgContainer)

        // 初始化属性
        flexWrap = FlexWrap.WRAP
        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        // divider_mode is read as a string. "0" picks the small dividers with a 5dp gap, "2" picks
        // the big ones with 23dp, and any other value, including a missing attribute, picks the
        // middle set with 11dp.
        when (typeArray.getString(R.styleable.CstmGridImgContainer_divider_mode)) {
            "0" -> { //小
                dividerDrawableHorizontal = AppUtils.getDrawable(R.drawable.tag_small_horizon_divider)
                dividerDrawableVertical = AppUtils.getDrawable(R.drawable.tag_small_vertical_divider)
                imageViewSpace = DimenUtils.dp2px(getContext(), 5)
                // In each branch the attribute array is recycled only after add_icon is read,
                // because a TypedArray cannot be read after recycle.
                addIconRes = typeArray.getDrawable(R.styleable.CstmGridImgContainer_add_icon)
                typeArray.recycle()
            }
            "2" -> {//大
                dividerDrawableHorizontal = AppUtils.getDrawable(R.drawable.tag_big_horizon_divider)
                dividerDrawableVertical = AppUtils.getDrawable(R.drawable.tag_big_vertical_divider)
                imageViewSpace = DimenUtils.dp2px(getContext(), 23)
                addIconRes = typeArray.getDrawable(R.styleable.CstmGridImgContainer_add_icon)
                typeArray.recycle()
            }
            //中
            else -> {
                dividerDrawableHorizontal = AppUtils.getDrawable(R.drawable.tag_middle_horizon_divider)
                dividerDrawableVertical = AppUtils.getDrawable(R.drawable.tag_middle_vertical_divider)
                imageViewSpace = DimenUtils.dp2px(getContext(), 11)
                addIconRes = typeArray.getDrawable(R.styleable.CstmGridImgContainer_add_icon)
                typeArray.recycle()
            }
        }

    }


    //添加图片路径
    fun addImagePath(imagePath: String) {
        imgContainerPaths.add(imagePath)
    }

    // With reset, the list is cleared first. A batch that would bring the total above nine is
    // dropped whole: for example, with 7 held and 3 new, the method returns and nothing is added.
    fun addImagePaths(imagePaths: List<String>, reset: Boolean = false) {
        if (reset) {
            imgContainerPaths.clear()
        }
        val addSize = imagePaths.size
        if (imgContainerPaths.size + addSize > 9) {
            return
        }
        imgContainerPaths.addAll(imagePaths)
    }

    // Returns a pooled view if there is one; otherwise it creates a new center-cropped view sized
    // to previewImageSize. Only new views get layout params here.
    private val containerImageView: ImageView
        get() {
            if (imageViewHolder.isEmpty()) {
                return ImageView(getContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(previewImageSize, previewImageSize)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } else {
                return imageViewHolder.pop()
            }
        }

    fun refreshContainerPic() {
        // With zero width the thumbnail size cannot be worked out yet, so the refresh waits for
        // the next pre-draw pass, where onPreDraw calls back in.
        if (width == 0) {
            viewTreeObserver.addOnPreDrawListener(this)
            return
        }
        // Image children are moved into the pool before the remaining children are cleared, so the
        // steps below can reuse them.
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            if (childAt != null && childAt is ImageView) {
                removeView(childAt)
                imageViewHolder.add(childAt)
            }
        }
        removeAllViews()
        // Each path gets one view in list order, and a click on it reports that path's index.
        imgContainerPaths.forEachIndexed { index, path ->
            containerImageView.apply {
                ImageLoaderKt.`loadImageDefault$default`(this, path, 0, null, null, 14)
                AppUtils.onClick(this, block = {
                    onCstmGridImgContainerListener?.onItemSelected(index)
                })
                addView(this)
            }
        }
        //没达到最大的显示添加标签
        if (imgContainerPaths.size < 9) {
            containerImageView.apply {
                // The add tile shows addIconRes if it is set, or the default upload drawable
                // otherwise, and reports a tap through onDismiss.
                ImageLoaderKt.loadImgNoPh(this, addIconRes ?: R.drawable.ic_upload_image)
                this.setOnClickListener {
                    onCstmGridImgContainerListener?.onDismiss()
                }
                addView(this)
            }
        }
    }


    fun getImagePaths() = imgContainerPaths

    /** 当前的图片路径（本地或已上传的地址） */
    val imagePaths: ArrayList<String>
        @JvmName("imagePathList") get() = imgContainerPaths

    // Number of slots left before the nine-image limit; for example, 3 held leaves 6.
    fun getRemainSie() = 9 - imgContainerPaths.size

    // Unregisters itself first so that it runs once, then rebuilds the grid; returning false
    // cancels the current drawing pass.
    override fun onPreDraw(): Boolean {
        viewTreeObserver.removeOnPreDrawListener(this)
        refreshContainerPic()
        return false
    }


}
