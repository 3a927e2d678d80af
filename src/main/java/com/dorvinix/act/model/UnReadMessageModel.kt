/*
 * Holds the unread group-news total, zero until a response sets it.
 */
package com.dorvinix.act.model

data class UnReadMessageModel(var groupNewsTotal: Int = 0)
