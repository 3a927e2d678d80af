package com.dorvinix.baselibrary.model

import com.dorvinix.baselibrary.room.model.UserFollowRecordModel
import java.io.Serializable

open class BaseUserModel(
    var userId: String = "",
    var nickname: String = "",
    var avatarUrl: String = "",
    /** How the current user stands to this one: follow, each, fans or none. */
    var followType: String = "",
    var fansNumber: Int = 0,
    var userStart: Float = 0f,
    var commentOrgStar: Float = 0f,
    var userAId: String = "",
    var userBId: String = "",
    var selected: Boolean = false,
    /** Sent only where the viewer may contact the user: an applicant to the organizer, the organizer to its applicants. */
    var phone: String = ""
) : Serializable {
    /** selected 的另一种写法 */
    var isSelected: Boolean
        get() = selected
        @JvmName("setSelectedFlag") set(value) {
            selected = value
        }

    fun toggleSelected() {
        selected = !selected
    }

    fun formatFollowStatus() {
        followType = followType.lowercase()
    }

    fun copyNewFollowType(followModel: UserFollowModel) {
        copyFollow(followModel.followType, followModel.fansNumber, followModel.userAId, followModel.userBId)
    }

    fun copyNewFollowType(recordModel: UserFollowRecordModel) {
        copyFollow(recordModel.followType, recordModel.fansNumber, recordModel.userAId, recordModel.userBId)
    }

    private fun copyFollow(followType: String, fansNumber: Int, userAId: String, userBId: String) {
        this.followType = followType
        this.fansNumber = fansNumber
        this.userAId = userAId
        this.userBId = userBId
        formatFollowStatus()
    }
}
