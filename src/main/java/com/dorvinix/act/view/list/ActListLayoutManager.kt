package com.dorvinix.act.view.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ui.common.ext.dpToPx

class ActListLayoutManager(
    private val recyclerView: RecyclerView,
    context: Context,
    fragment: ActListFragment
) :
    LinearLayoutManager(context, VERTICAL, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        var context = recyclerView.context

        // Slot 0 is extra space at the start and slot 1 at the end. With 300dp each, items are
        // laid out before they scroll into view.
        extraLayoutSpace[0] =
                dpToPx(
                        context,
                        300
                    )

        context = recyclerView.context
        extraLayoutSpace[1] =
                dpToPx(
                        context,
                        300
                    )
    }
}
