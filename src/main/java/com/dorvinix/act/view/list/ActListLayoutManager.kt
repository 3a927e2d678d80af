/*
 * A vertical, non-reversed linear layout manager for the activity list that asks RecyclerView to
 * lay out extra space beyond the visible area.
 */
package com.dorvinix.act.view.list

import app.common.util.DimenUtils
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ActListLayoutManager(
    private val recyclerView: RecyclerView,
    context: Context,
    fragment: ActListFragment
) :
    LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Index 0 is extra space at the start and index 1 at the end; 300dp each lets items be laid
     * out before they scroll into view.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        var context = recyclerView.context

        extraLayoutSpace[0] =
                DimenUtils.dp2px(
                        context,
                        300
                    )

        context = recyclerView.context
        extraLayoutSpace[1] =
                DimenUtils.dp2px(
                        context,
                        300
                    )
    }
}
