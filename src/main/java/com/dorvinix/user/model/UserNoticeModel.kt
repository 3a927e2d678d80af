package com.dorvinix.user.model

data class UserNoticeModel(
    var messageId: String = "",
    var type: String = "",
    var content: String = "",
    var url: String = "",
    var sendTime: Long = 0,
    var watched: Boolean = false,
    var checkFlag: String = ""
) {
    /** Takes the examine state from the notice's link unless an answer here has already set it. */
    fun initCheckFlag(flag: String) {
        if (checkFlag.isEmpty()) checkFlag = flag
    }
}
