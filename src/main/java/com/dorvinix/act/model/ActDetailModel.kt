package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseActModel

data class ActDetailModel(var images: List<ActImageModel> = listOf()) : BaseActModel() {
    data class ActImageModel(var resourcesUrl: String = "")
}
