/*
 * Adds spacing around each activity list item: 10dp left and right and 12dp above, converted to
 * pixels with the RecyclerView's context.
 */
package com.dorvinix.act.view.list

import app.common.util.DimenUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ActListItemDecoration(private val recyclerView: RecyclerView) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val  context = recyclerView.context

        val left =
                DimenUtils.dp2px(
                         context,
                        10
                    )

        val top =
                DimenUtils.dp2px(
                        context,
                        12
                    )

        val right =
                DimenUtils.dp2px(
                        context,
                        10
                    )

        // The bottom offset stays 0, so the gap between two items is only the lower item's 12dp
        // top offset.
        outRect.set(left, top, right, 0)
    }
}
