/*
 * A comment with its author id and optional user, its content, a Long addTime, the activity it
 * belongs to and its image URLs. Every property defaults, and images starts as an empty list.
 */
package com.dorvinix.user.model

import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel

data class UserCommentModel(
    var activityCommentId: String = "",
    var userId: String = "",
    var user: BaseUserModel? = null,
    var content: String = "",
    var addTime: Long = 0,
    var activity: BaseActModel = BaseActModel(),
    var images: List<Images> = listOf()
) {
    data class Images(var resourcesUrl: String = "")
}
