/*
 * Exposes video upload fields as string properties backed by one map, each reading and writing the
 * entry named after it.
 */
package com.dorvinix.video.model

data class VideoUploadModel(var dataMap: HashMap<String, String>) {
    /**
     * Reading a property whose key is absent from the map throws NoSuchElementException.
     */
    var title: String by dataMap
    var fileUrl: String by dataMap
    var fileId: String by dataMap
    var coverFileUrl: String by dataMap
    var description: String by dataMap
    var duration: String by dataMap
    var latitude: String by dataMap
    var longitude: String by dataMap
    var videoAddress: String by dataMap
    var cityCode: String by dataMap
}
