package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.BaseVideoModel

/** One item of the home feed: an activity or a video, with its author. */
data class ActHomeRecommendModel(
    var objId: String = "",
    val activity: BaseActModel? = null,
    var video: BaseVideoModel? = null,
    var userInfo: BaseUserModel = BaseUserModel()
) {
    fun isAct() = activity != null

    fun isVideo() = video != null
}
