/*
 * videos is a read-only view of the items list itself; getItem throws for positions outside it.
 */
package com.dorvinix.video.view

import com.dorvinix.baselibrary.model.BaseVideoModel

/** 视频页的视频列表：列表适配器就显示这些 */
class Delegate {
    @JvmField
    val items = ArrayList<BaseVideoModel>()

    /** items 本身 */
    @JvmField
    val videos: List<BaseVideoModel> = items

    fun getItem(position: Int): BaseVideoModel = items[position]
}
