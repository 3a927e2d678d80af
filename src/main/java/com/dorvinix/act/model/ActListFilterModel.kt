/*
 * Pairs each list filter's value, null by default, with its display label. The date, price and
 * sort labels start as 日期, 价格 and 综合.
 */
package com.dorvinix.act.model

data class ActListFilterModel(
    var actType: String? = null,
    var actTypeDesc: String = "",
    var timeSelectedId: String? = null,
    var timeDesc: String = "日期",
    var startTime: Long? = null,
    var endTime: Long? = null,
    var payType: String? = null,
    var payTypeDesc: String = "价格",
    var orderby: String? = null,
    var orderByDesc: String = "综合"
)
