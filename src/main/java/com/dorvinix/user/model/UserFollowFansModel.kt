/*
 * A flat row for the follow and fans lists. It holds user ids, a nickname, an avatar, a follow
 * flag string and a Float star value.
 */
package com.dorvinix.user.model

data class UserFollowFansModel(
    var userId: String = "",
    var nickname: String = "",
    var avatarUrl: String = "",
    var followFlag: String = "",
    var userAId: String = "",
    var userBId: String = "",
    var commentOrgStar: Float = 0f
)
