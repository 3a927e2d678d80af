/*
 * A comment with its author, time, activity and organizer ratings, and images. Image is also
 * Serializable, because Java serialization of the whole object requires it.
 */
package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseUserModel
import java.io.Serializable

data class ActCommentModel(
    var rootCommentId: String = "",
    var user: BaseUserModel = BaseUserModel(),
    var content: String = "",
    var addTime: Long = 0,
    var activityStar: Float = 0f,
    var organizerStar: Float = 0f,
    var images: List<Image> = listOf()
) : Serializable {
    data class Image(var resourcesUrl: String = "") : Serializable
}
