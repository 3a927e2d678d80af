package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user's tokens; tokenExpiresTime is in epoch milliseconds.
 */
@Entity(tableName = "t_userOauthInfo")
data class UserOauthInfo(
    var accessToken: String = "",
    var expiresIn: Long = 0,
    var refreshToken: String = "",
    var scope: String = "",
    var tokenType: String = "",
    @PrimaryKey var userId: String = "",
    var userPhone: String = "",
    var tokenExpiresTime: Long = 0
)
