package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.BaseVideoModel
import com.google.gson.annotations.SerializedName

/** One item of the home feed: an activity or a video, with its author. */
data class ActHomeRecommendModel(
    var objId: String = "",
    val activity: BaseActModel? = null,
    var video: BaseVideoModel? = null,
    @SerializedName("userInfo") private val author: BaseUserModel = BaseUserModel()
) {
    /** An activity's row draws its organizer from the activity: the follow reads and changes that same user. */
    val userInfo: BaseUserModel
        get() = activity?.user ?: author

    fun isAct() = activity != null

    fun isVideo() = video != null
}
