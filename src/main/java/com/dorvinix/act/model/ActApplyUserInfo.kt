package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseUserModel

/** One applicant of an activity: the user with the sign-up's head count, organizer score and time. */
class ActApplyUserInfo(
    var number: Int = 0,
    var organizerStar: String = "",
    var signUpTime: Long = 0
) : BaseUserModel()
