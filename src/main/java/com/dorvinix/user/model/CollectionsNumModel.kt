/*
 * Holds an activity count and a video count, each defaulting to 0.
 */
package com.dorvinix.user.model

data class CollectionsNumModel(var activityNumber: Int = 0, var videoNumber: Int = 0)
