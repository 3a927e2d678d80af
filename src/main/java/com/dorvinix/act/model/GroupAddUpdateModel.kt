package com.dorvinix.act.model

/**
 * Properties read and write dataMap, the form fields of the group request, under their own names.
 */
data class GroupAddUpdateModel(var dataMap: MutableMap<String, String>) {
    var groupId: String by dataMap
    var imgUrl: String by dataMap
    var introduction: String by dataMap
    var title: String by dataMap
    var videoUrl: String by dataMap
    var videoId: String by dataMap
    var videoCoverUrl: String by dataMap
    var agreeFlag: String by dataMap
}
