/*
 * Holds, for one uid, an unread count, optional content and a recent time.
 */
package com.dorvinix.baselibrary.model

data class RecentMsgModel(
    var uid: String = "",
    var unreadCount: Int = 0,
    var content: String? = null,
    var recentTime: Long = 0
)
