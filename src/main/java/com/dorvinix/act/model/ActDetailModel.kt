/*
 * Adds image URLs and the header's info text to the base activity fields.
 */
package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseActModel

data class ActDetailModel(var images: List<ActImageModel> = listOf(), var info: String = "") : BaseActModel() {
    data class ActImageModel(var resourcesUrl: String = "")
}
