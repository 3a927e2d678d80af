package com.dorvinix.baselibrary.model

/** The follow between userA (the current user) and userB after a follow or unfollow. */
data class UserFollowModel(
    var userAId: String = "",
    var userBId: String = "",
    var followType: String = "",
    var fansNumber: Int = 0
)
