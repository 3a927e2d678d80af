package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user's own profile.
 */
@Entity(tableName = "t_userSelfInfo")
data class UserSelfInfoModel(
    var avatar: String = "",
    var avatarUrl: String = "",
    var birthday: String = "",
    var gender: Int = 0,
    var nickname: String = "",
    var phone: String = "",
    var realName: Boolean = false,
    @PrimaryKey var userId: String = "",
    var userName: String = "",
    var cityCode: String = "",
    var lastSignUpTime: Long = 0,
    var idNumber: String = ""
)
