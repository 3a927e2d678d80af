/*
 * Each delegated property reads its own key, so reading one whose key is absent throws
 * NoSuchElementException. A field must therefore be set, or already present in the map, before it
 * is read. Setting a field writes straight into the map that was passed in.
 */
package com.dorvinix.act.model

/**
 * Properties read and write dataMap, the form fields of the publish request, under their own names.
 */
data class ActPublishRequestModel(var dataMap: MutableMap<String, String>) {
    /**
     * For example, title = "Run" stores dataMap["title"] = "Run" in that same map.
     */
    var title: String by dataMap
    var activityTypeId: String by dataMap
    var activityCoverImgUrl: String by dataMap
    var fileUrl: String by dataMap
    var fileId: String by dataMap
    var coverFileUrl: String by dataMap
    var duration: String by dataMap
    var address: String by dataMap
    var longitude: String by dataMap
    var latitude: String by dataMap
    var cityCode: String by dataMap
    var beginTime: String by dataMap
    var endTime: String by dataMap
    var signUpEndFlag: String by dataMap
    var signUpEndTime: String by dataMap
    var payType: String by dataMap
    var fee: String by dataMap
    var maxMembersNum: String by dataMap
    var minMembersNum: String by dataMap
}
