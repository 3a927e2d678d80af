package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.BaseVideoModel

/** The home page's top picks; a blank id marks a pick that is missing. */
data class HomeTopModel(
    var activity: BaseActModel = BaseActModel(),
    var user: BaseUserModel = BaseUserModel(),
    var video: BaseVideoModel = BaseVideoModel()
)
