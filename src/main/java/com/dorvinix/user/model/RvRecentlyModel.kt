package com.dorvinix.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvinix.baselibrary.model.BaseActModel

/** A row of the recently browsed list: type 0 is a date header, 1 an activity, 2 an activity with a video. */
data class RvRecentlyModel(var type: Int = 0, var date: String = "", var model: BaseActModel = BaseActModel()) : MultiItemEntity {
    override fun getItemType() = type
}
