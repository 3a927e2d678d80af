/*
 * An activity message whose replyList nests replies of the same type. replyList may be null, so
 * readers must check it.
 */
package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseUserModel
import java.io.Serializable

data class ActMessageModel(
    var activityMessageId: String = "",
    var rootMessageId: String = "",
    var user: BaseUserModel = BaseUserModel(),
    var content: String = "",
    var addTime: Long = 0,
    var replyList: List<ActMessageModel>? = null
) : Serializable
