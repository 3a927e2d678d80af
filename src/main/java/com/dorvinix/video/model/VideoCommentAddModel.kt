package com.dorvinix.video.model

/** Properties read and write dataMap, the request's form fields, under their own names. */
data class VideoCommentAddModel(var dataMap: HashMap<String, String>) {
    var content: String by dataMap
    var rootCommentId: String by dataMap
    var superiorCommentId: String by dataMap
    var superiorUserId: String by dataMap
}
