/*
 * Holds one videoId string, which is empty by default.
 */
package com.dorvinix.user.model

data class UserVideoModel(var videoId: String = "")
