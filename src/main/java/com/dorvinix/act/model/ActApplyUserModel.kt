/*
 * Pairs an activity's applicant count with one page of applicants.
 */
package com.dorvinix.act.model

import app.api.error.ActListResult

data class ActApplyUserModel(var applyNumber: Int = 0, var page: ActListResult<ActApplyUserInfo> = ActListResult())
