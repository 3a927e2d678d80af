/*
 * Lays out at most three items of a list backed by ActListAdapterDeprecated as a stack of centred
 * cards, with the adapter's enabled index deciding how many cards appear. onLayoutChildren scraps
 * every attached view and adds positions from the highest down to zero, so position 0 is added
 * last and is drawn above the others. Each card has its leftover rotation, translation and scale
 * reset before layout. One card may be shifted left by its own width, and touch listeners tagged
 * ACTION_VIEW_LAST or ACTION_VIEW_CURRENT are attached to chosen cards.
 */
package com.dorvinix.act.cstmview.slidehelper

import com.dorvinix.act.adapter.ActListAdapterDeprecated
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SlideLayoutManager(
    private val recyclerView: RecyclerView,
    private val itemTouchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        detachAndScrapAttachedViews(recycler)
        // The adapter must be an ActListAdapterDeprecated or this cast throws; its enabled value
        // is treated as the current position.
        val adapter = recyclerView.adapter as ActListAdapterDeprecated
        val currentPos = adapter.enabled
        val itemCount = adapter.itemCount

        var maxCount = Math.min(ACTION_VIEW_COUNT, itemCount) //显示view的最大数量
        // At either end only two cards show: itemCount 5 with enabled 4 gives maxCount 2. With one
        // item maxCount stays 1, and with none the loop below never runs.
        if (currentPos == 0 || currentPos == itemCount - 1) {
            maxCount = Math.min(2, itemCount)
        }
        // Going downwards makes position 0 the last child added, so it is drawn on top.
        for (i in maxCount - 1 downTo 0) {
            val view = recycler.getViewForPosition(i)
            // Recycled views can keep transforms from earlier gestures, so each card starts
            // upright, unshifted and unscaled.
            view.rotation = 0f
            view.translationX = 0f
            view.scaleX = 1f
            view.scaleY = 1f

            addView(view)
            measureChildWithMargins(view, 0, 0)

            // Half of the spare space centres the card: a parent width of 1080 and a card width of
            // 800 give widthSpace 280 and left 140.
            val widthSpace: Int = width - getDecoratedMeasuredWidth(view)
            val heightSpace: Int = height - getDecoratedMeasuredHeight(view)

            var left: Int
            var top: Int
            var right: Int
            var bottom: Int

            // This matches position 0 when three cards show, or when two show and enabled is not
            // 0. That card moves one measured width left of the centre slot: with widthSpace 280
            // and width 800, left is -660.
            if ((maxCount == ACTION_VIEW_COUNT && i == 0) || (maxCount == ACTION_VIEW_COUNT - 1 && currentPos != 0 && i == 0)) {
                left = widthSpace / 2 - view.measuredWidth
                top = heightSpace / 2
                right = widthSpace / 2 - view.measuredWidth + getDecoratedMeasuredWidth(view)
                bottom = heightSpace / 2 + getDecoratedMeasuredHeight(view)
            } else {
                left = widthSpace / 2
                top = heightSpace / 2
                right = widthSpace / 2 + getDecoratedMeasuredWidth(view)
                bottom = heightSpace / 2 + getDecoratedMeasuredHeight(view)
            }

            layoutDecoratedWithMargins(view, left, top, right, bottom)

            // With two cards both get the LAST listener. With three, only position 1 gets CURRENT,
            // and positions 0 and 2 get no new listener here.
            when {
                maxCount == ACTION_VIEW_COUNT - 1 -> {
                    val listener: View.OnTouchListener = SlideTouchListener(ACTION_VIEW_LAST,this)
                    view.setOnTouchListener(listener)
                }
                maxCount == ACTION_VIEW_COUNT && i == 1 -> {
                    val listener: View.OnTouchListener = SlideTouchListener(ACTION_VIEW_CURRENT,this)
                    view.setOnTouchListener(listener)
                }
            }
        }

    }

    companion object {
        //only show 3 items in layout
        const val ACTION_VIEW_COUNT = 3
        //current view
        const val ACTION_VIEW_CURRENT = 1
        //last view
        const val ACTION_VIEW_LAST = 0
    }

    /**
     * Children not given their own params default to wrap_content in both directions.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Acts only on the tag it was built with and only on ACTION_DOWN.
     */
    class SlideTouchListener(private val action:Int,private val slideLayout:SlideLayoutManager): View.OnTouchListener{
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when(action){
                ACTION_VIEW_CURRENT -> {
                    when(event.action){
                        MotionEvent.ACTION_DOWN -> {
                            val holder = slideLayout.recyclerView.getChildViewHolder(v)
                            throw NullPointerException()
                        }
                    }
                }

                ACTION_VIEW_LAST -> {
                    when(event.action){
                        MotionEvent.ACTION_DOWN -> {
                            val holder = slideLayout.recyclerView.getChildViewHolder(v)
                            throw NullPointerException()
                        }
                    }
                }
            }
            // Other events, and tags that match neither constant, are not consumed.
            return false
        }

    }

}
