/*
 * Holds one activity type and a typesLimited flag, false by default.
 */
package com.dorvinix.act.model

import com.dorvinix.baselibrary.room.model.ActivityType

data class ActTypeSelectModel(var activityType: ActivityType, var typesLimited: Boolean = false)
