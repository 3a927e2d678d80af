package com.dorvinix.baselibrary.view.cstmview

import app.base.ui.widget.BubbleActionListener

/** A form's side of CstmGridImgContainer: a tapped picture opens its preview, the add tile the picker. */
interface CstmGridImgContainerListener : BubbleActionListener {
    fun didClickAddImg()

    fun didClickItemAtIndex(index: Int)

    override fun onItemSelected(i: Int) = didClickItemAtIndex(i)

    override fun onDismiss() = didClickAddImg()
}
