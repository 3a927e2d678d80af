package com.dorvinix.act.model

/** What the sign-up success dialog acts on: the activity signed up for and its team chat. */
data class ActSignSuccessOptionModel(var actDetailModel: ActDetailModel, var teamId: String)
