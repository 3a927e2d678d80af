/*
 * The selection lives on each BaseVideoModel's isSelected, not in the adapter, so it survives
 * rebinding. convert shows the check boxes according to editMode and copies isSelected into them.
 * The one item click listener installed in init routes each tap by editMode. setEditMode clears
 * every flag when edit mode is left.
 */
package com.dorvinix.user.view.detail

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.image.load.ImageLoaderKt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.user.R

/**
 * A user's videos. Out of edit mode a tap goes to the item click callback; in edit mode it ticks
 * the row, once the delete callback agrees (it may ask first and tick it later itself).
 */
class UserDetailVideoRvAdapter : BaseQuickAdapter<BaseVideoModel, BaseViewHolder>(R.layout.user_item_detail_video) {

    private var editMode = false
    private var onItemClickCallback: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
    private var onItemDeleteCallback: ((BaseQuickAdapter<*, *>, View, Int) -> Boolean)? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            if (!editMode) {
                onItemClickCallback?.invoke(adapter, view, position)
            } else if (onItemDeleteCallback?.invoke(adapter, view, position) != false) {
                toggleChecked(position)
                // The tapped row's view is updated directly instead of notifying the adapter. true
                // is passed because edit mode is on.
                updateCheckState(view, position, true)
            }
        }
    }

    fun setOnItemClickCallback(callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        onItemClickCallback = callback
    }

    fun setOnItemDeleteCallback(callback: (BaseQuickAdapter<*, *>, View, Int) -> Boolean) {
        onItemDeleteCallback = callback
    }

    /** 进入或退出编辑：退出时清掉所有勾选 */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (!editMode) data.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    fun toggleChecked(position: Int) {
        // position is used as a direct index into data.
        data[position].isSelected = !data[position].isSelected
    }

    fun updateCheckState(view: View, position: Int, visible: Boolean) {
        view.findViewById<CheckBox>(R.id.checkBox).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            // Reads the flag after any toggle, so the box shows the current value.
            isChecked = data[position].isSelected
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseVideoModel) {
        helper.setText(R.id.titleTv, item.title)
        ImageLoaderKt.`loadImageWhitFade$default`(helper.getView<ImageView>(R.id.videoIv), item.coverFileUrl, 0, null, 6)
        helper.getView<CheckBox>(R.id.checkBox).apply {
            visibility = if (editMode) View.VISIBLE else View.GONE
            isChecked = item.isSelected
        }
    }
}
