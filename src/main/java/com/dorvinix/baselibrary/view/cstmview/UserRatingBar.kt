/*
 * Horizontal row of star images; urb_maxNum sets the number of stars (default 5) and urb_type
 * picks the drawable size. The stars are created once in init. Later, setRatingNum only swaps each
 * child's image between filled and unfilled, so the first N stars show as filled.
 */
package com.dorvinix.baselibrary.view.cstmview


import app.common.util.DimenUtils
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.dorvinix.baselibrary.R

class UserRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stored exactly as given, without clamping, so getRatingNum can return more than the number
     * of stars.
     */
    private var ratingNum: Int = 0

    private var maxNum: Int = 5

    // 满星图片，空星图片，星星排列间距
    private var unFillImg = R.drawable.base_user_rating_unfill_medium

    private var fillImg = R.drawable.base_user_rating_fill_medium

    private var space = 0

    init {
        orientation = HORIZONTAL
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.UserRatingBar)

        val type = array.getInt(R.styleable.UserRatingBar_urb_type, 1)
        // 0 selects the small drawables and 1 the medium ones; any other value keeps the medium
        // defaults.
        if (type == 0) {
            unFillImg = R.drawable.base_user_rating_unfill_small
            fillImg = R.drawable.base_user_rating_fill_small
        } else if (type == 1) {
            unFillImg = R.drawable.base_user_rating_unfill_medium
            fillImg = R.drawable.base_user_rating_fill_medium
        }

        space = array.getDimensionPixelSize(R.styleable.UserRatingBar_urb_space, DimenUtils.dp2px(getContext(), 4))
        maxNum = array.getInt(R.styleable.UserRatingBar_urb_maxNum, maxNum)
        // The number of stars is fixed here, because no other code adds or removes children.
        for (i in 0 until maxNum) {
            val view = AppCompatImageView(getContext())
            view.layoutParams = LayoutParams(-2, -2).apply {
                // Only stars after the first get a start margin, so the spacing falls between
                // stars and not before the row.
                if (i > 0) {
                    marginStart = space
                }
            }
            view.setImageResource(unFillImg)
            addView(view)
        }
        // Must run after the stars are added, because setRatingView walks childCount.
        setRatingNum(array.getInt(R.styleable.UserRatingBar_urb_rating, ratingNum))
        array.recycle()

    }


    /**
     * Clamps to childCount, then fills each child whose index is below the rating. With 5 stars,
     * rating 3 fills indices 0 to 2, rating 7 fills all five, and 0 or a negative value fills
     * none.
     */
    private fun setRatingView(rating: Int) {
        var local = rating
        if (local > childCount) {
            local = childCount
        }
        for (i in 0 until childCount) {
            (getChildAt(i) as AppCompatImageView).setImageResource(if (i <= local - 1) fillImg else unFillImg)
        }
    }

    fun getRatingNum(): Int {
        return ratingNum
    }

    fun setRatingNum(num: Int) {
        ratingNum = num
        setRatingView(num)
    }

}
