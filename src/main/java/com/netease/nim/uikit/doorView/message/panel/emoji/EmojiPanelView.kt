/*
 * Builds a paged emoji keyboard: a vertical layout holding a ViewPager2 of 4 by 7 grids above a
 * row of indicator dots. getEmojiList splits the code points 0x1F600 to 0x1F64F into pages of 27
 * emoji, keeping each page's last cell free. VpAdapter builds one grid per page, with 27 text
 * cells followed by a delete image cell. The three public setters only store lambdas on the
 * adapter. Cell listeners read those lambdas when tapped, so callers can set them at any time
 * after construction.
 */
package com.netease.nim.uikit.doorView.message.panel.emoji

import app.common.util.DimenUtils
import common.ext.bindViewPager2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.netease.nim.uikit.R
import com.dorvinix.baselibrary.view.cstmview.banner.BannerCircleNavigator

import net.lucode.hackware.magicindicator.MagicIndicator

class EmojiPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so these are set by the time initView reaches getEmojiList
     * through the lazy delegates.
     */
    private val mRow = 4
    private val mColumn = 7
    private val emojiData by lazy { getEmojiList() }
    private val vpAdapter by lazy { VpAdapter(emojiData, mRow, mColumn) }

    init {
        orientation = LinearLayout.VERTICAL
        initView()
    }

    fun setOnDeleteClick(click: () -> Unit) {
        vpAdapter.onDeleteClick = click
    }

    fun setOnDeleteLongClick(longClick: () -> Boolean) {
        vpAdapter.onDeleteLongClick = longClick
    }

    fun setOnEmojiClick(click: (emojiStr: CharSequence) -> Unit) {
        vpAdapter.onEmojiClick = click
    }

    private class VpAdapter(val list: List<ArrayList<String>>, private val row: Int, private val column: Int) :
        RecyclerView.Adapter<VpAdapter.Vh>() {

        companion object {
            private const val GRID_LAYOUT_ID = 0x2EFF
        }

        /**
         * Cells per page, 28 here; index allCount - 1 is always the delete button.
         */
        private val allCount = row * column

        var onDeleteClick: (() -> Unit)? = null
        var onDeleteLongClick: (() -> Boolean)? = null
        var onEmojiClick: ((emojiStr: CharSequence) -> Unit)? = null

        override fun onBindViewHolder(holder: Vh, position: Int) {
            // The item view is the grid itself, and findViewById also matches the view it is
            // called on, so this returns the root.
            val realGridLayout = holder.itemView.findViewById<GridLayout>(GRID_LAYOUT_ID)
            val realList = list[position]
            for (i in 0 until realGridLayout.childCount) {
                val realItem = realGridLayout.getChildAt(i)
                if (realItem is TextView) {
                    // The last page holds only 26 emoji, so text cell 26 gets empty text; the
                    // delete cell is an image and is skipped.
                    realItem.text = if (i < realList.size) realList[i] else ""
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {

            val realGridLayout = GridLayout(parent.context)
            realGridLayout.id = GRID_LAYOUT_ID
            // Both sizes are match-parent, which ViewPager2 requires of its pages.
            realGridLayout.layoutParams = LinearLayout.LayoutParams(-1, -1)
            realGridLayout.columnCount = column
            realGridLayout.rowCount = row

            repeat(allCount) { index ->
                val layoutParams = GridLayout.LayoutParams()
                // Zero size with weight 1 in both specs makes every cell take an equal share of
                // the grid.
                layoutParams.width = 0
                layoutParams.height = 0

                // Row-major placement: with 7 columns, index 10 lands at row 1, column 3.
                layoutParams.rowSpec = GridLayout.spec(index / column, 1F)
                layoutParams.columnSpec = GridLayout.spec(index % column, 1F)

                val childView = if (index < allCount - 1) {
                    EmojiAppCompatTextView(parent.context).apply {
                        this.layoutParams = layoutParams
                        gravity = Gravity.CENTER
                        textSize = 24F
                        setTextColor(Color.BLACK)
                        setOnClickListener {
                            // Sends the cell's current text, which is an empty string for blank
                            // cells.
                            onEmojiClick?.invoke((it as TextView).text)
                        }
                    }

                } else {
                    AppCompatImageView(parent.context).apply {
                        this.layoutParams = layoutParams
                        scaleType = ImageView.ScaleType.CENTER
                        setImageResource(R.drawable.im_ic_back_space)
                        setOnClickListener {
                            onDeleteClick?.invoke()
                        }
                        setOnLongClickListener {
                            // Without a callback the long press is left unconsumed.
                            onDeleteLongClick?.invoke() ?: false
                        }
                    }
                }
                realGridLayout.addView(childView)
            }

            return Vh(realGridLayout)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        class Vh(view: View) : RecyclerView.ViewHolder(view)
    }

    //emoji暂时只取一堆笑脸
    private fun getEmojiList(): List<ArrayList<String>> {
        val result = ArrayList<ArrayList<String>>()
        var itemList = ArrayList<String>()
        // 28 cells minus the delete slot gives 27 emoji per page.
        var overIndex = mRow * mColumn - 1 //每页用最后一位充当删除按钮, 空出
        var tmp = 0
        for (i in 0x1F600..0x1F64F) {
            // The page is flushed before the next code point is added, so a page closes only when
            // another emoji still follows.
            if (tmp >= overIndex) {//数据个数上限, 切换下一页
                itemList.add("") //最后一个补空
                result.add(itemList)
                itemList = ArrayList()
                tmp = 0
            }
            val charArr = Character.toChars(i)
            itemList.add(String(charArr))
            tmp++
        }

        // The 80 code points give pages of 27, 27 and 26. The last page is added without the blank
        // filler, and onBindViewHolder covers the gap.
        if (itemList.isNotEmpty()) {
            result.add(itemList)
        }
        return result
    }


    private fun initView() {

        val viewPager = ViewPager2(context)
        viewPager.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, 0).also { it.weight = 1F }
        viewPager.adapter = vpAdapter
        viewPager.currentItem = 0
        addView(viewPager)

        val indicator = MagicIndicator(context)
        indicator.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.gravity = Gravity.CENTER_HORIZONTAL
                it.setMargins(0, 0, 0, DimenUtils.dp2px(indicator.context, 8))
            }
        val cNavigator = BannerCircleNavigator(indicator.context)
        // One dot per page, counted from the same list the adapter pages through.
        cNavigator.circleCount = emojiData.size
        cNavigator.normalCircleColor = Color.LTGRAY
        cNavigator.selectedCircleColor = Color.BLACK
        indicator.navigator = cNavigator
        indicator.bindViewPager2(viewPager)
        addView(indicator)
    }

}
