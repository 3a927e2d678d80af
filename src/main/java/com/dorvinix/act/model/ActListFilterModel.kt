package com.dorvinix.act.model

data class ActListFilterModel(
    var actType: String? = null,
    var actTypeDesc: String = "",
    var timeSelectedId: String? = null,
    var timeDesc: String = "",
    var startTime: Long? = null,
    var endTime: Long? = null,
    var payType: String? = null,
    var payTypeDesc: String = "",
    var orderby: String? = null,
    var orderByDesc: String = ""
)
