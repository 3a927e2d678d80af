package com.dorvinix.user.model

import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel

data class UserMessageModel(var activity: BaseActModel = BaseActModel(), var activityMessage: ActivityMessage = ActivityMessage()) {
    /** A message left on an activity, or a reply to one; a root message has rootMessageId "0". */
    data class ActivityMessage(
        var activityMessageId: String = "",
        var rootMessageId: String = "0",
        var user: BaseUserModel = BaseUserModel(),
        var content: String = "",
        var addTime: Long = 0,
        var replyList: List<ActivityMessage>? = null
    ) {
        /** Where a reply sits in its list, for its background: bit 1 first, bit 2 last. */
        var replyType: Int = 0
    }
}
