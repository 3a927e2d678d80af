/*
 * Data for the mine page. The nested User holds the nickname and image URLs. Alongside it sit a
 * Float star rating, unread, follow and fans counts, and organised and joined activity counts,
 * each split into four stages.
 */
package com.dorvinix.user.model

data class UserMineHomeInfoModel(
    var user: User = User(),
    var userStar: Float = 0f,
    var unreadNewsNum: Int = 0,
    var followNum: Int = 0,
    var fansNum: Int = 0,
    var organizeAndNotStartedNum: Int = 0,
    var organizeAndIngNum: Int = 0,
    var organizeAndEndNum: Int = 0,
    var organizeAndWaitCommentNum: Int = 0,
    var joinAndNotStartedNum: Int = 0,
    var joinAndIngNum: Int = 0,
    var joinAndEndNum: Int = 0,
    var joinAndWaitCommentNum: Int = 0
) {
    data class User(var nickname: String = "", var avatarUrl: String = "", var backgroundImgUrl: String = "")
}
