/*
 * Shows a row of overlapping bordered avatar views aligned to the right edge, one view per URL.
 * When the URL count matches the current child count, the existing views just reload their images;
 * otherwise all children are removed and built again.
 */
package com.dorvinix.baselibrary.view.cstmview

import app.image.load.ImageLoaderKt
import app.common.util.DimenUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.dorvinix.baselibrary.R
import com.dorvinix.rclib.RCImageView
import app.util.AppUtils

class HorizonStackImageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    fun setAvatarUrls(originUrls: ArrayList<String>) {
        // An empty list is given a single empty entry so that one avatar view is still created.
        if (originUrls.isEmpty()) {
            originUrls.add("")
        }
        val urls = ArrayList(originUrls)
        val imageSize = urls.size
        // When the count matches, the children from the last call are kept as they are and only
        // their images are reloaded.
        if (imageSize == childCount) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i) as RCImageView
                ImageLoaderKt.`loadAvatar$default`(childAt, urls[i], null, 2)
            }
        } else {
            removeAllViews()
            urls.forEachIndexed { i, url ->
                val avatarView = RCImageView(context)
                avatarView.setBorderWidth(DimenUtils.dp2px(avatarView.context, 1.5f))
                val params = FrameLayout.LayoutParams(DimenUtils.dp2px(avatarView.context, 25), DimenUtils.dp2px(avatarView.context, 25))
                // Each avatar is right-aligned and placed 14dp further from the end than the one
                // before, so 25dp avatars overlap their neighbours by 11dp. For example, index 2
                // sits 28dp from the right edge, and later views are drawn over earlier ones.
                params.setMarginEnd(DimenUtils.dp2px(avatarView.context, 14) * i)
                params.gravity = Gravity.END
                avatarView.layoutParams = params
                avatarView.setBorderColor(AppUtils.getColor(R.color.white))
                avatarView.setType(0)
                ImageLoaderKt.`loadAvatar$default`(avatarView, url, null, 2)
                addView(avatarView)
            }

        }
    }
}
