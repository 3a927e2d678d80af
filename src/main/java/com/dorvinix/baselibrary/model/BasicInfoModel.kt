/*
 * Carries the basic lists loaded together: activity types, payment ways and report tags. Only
 * payWay defaults to an empty list.
 */
package com.dorvinix.baselibrary.model

import com.dorvinix.baselibrary.room.model.ActivityType
import com.dorvinix.baselibrary.room.model.PayWay
import com.dorvinix.baselibrary.room.model.ReportModel

data class BasicInfoModel(
    var activityTypeAll: List<ActivityType>? = null,
    var payWay: List<PayWay> = ArrayList(),
    var reportTagList: List<ReportModel>? = null
)
