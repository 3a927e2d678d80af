/*
 * Carries one activityId string, which is empty by default.
 */
package com.dorvinix.user.model

data class DeleteCollectionModel(var activityId: String = "")
