/*
 * An overall total, plus a count, a text and a Long time for each of three kinds: system, activity
 * and group. Every property has a default.
 */
package com.dorvinix.user.model

data class UserClassifyModel(
    var newsTotal: Int = 0,
    var systemNewsTotal: Int = 0,
    var systemNews: String = "",
    var systemNewTime: Long = 0,
    var activityNewsTotal: Int = 0,
    var activityNews: String = "",
    var activityNewsTime: Long = 0,
    var groupNewsTotal: Int = 0,
    var groupNews: String = "",
    var groupNewsTime: Long = 0
)
