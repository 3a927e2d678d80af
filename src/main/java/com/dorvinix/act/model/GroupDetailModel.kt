/*
 * Holds a group's detail, with its images and members, and lets it travel in an Intent or Bundle
 * as a Parcelable. Parceling goes through Gson rather than field by field: writeToParcel writes
 * the whole object as one JSON string and createFromParcel parses that string back. Every field,
 * the nested Image, GroupMember and user included, must therefore survive a Gson round trip.
 */
package com.dorvinix.act.model

import android.os.Parcel
import android.os.Parcelable
import com.dorvinix.baselibrary.model.BaseUserModel
import com.google.gson.Gson

data class GroupDetailModel(
    var groupId: String = "",
    var imTid: String = "",
    var title: String = "",
    var introduction: String = "",
    var imgUrl: String = "",
    var coverImgUrl: String = "",
    var videoId: String = "",
    var videoUrl: String = "",
    var videoCoverUrl: String = "",
    var status: String = "",
    var groupMemberId: String = "",
    var onlineFlag: Boolean = false,
    var agreeFlag: Boolean = false,
    var applicationFlag: Boolean = false,
    var groupMemberFlag: Boolean = false,
    var groupMasterFlag: Boolean = false,
    var alreadyLikeFlag: Boolean = false,
    var likeNum: Int = 0,
    var membersNum: Int = 0,
    var maxMembersNum: Int = 0,
    var user: BaseUserModel = BaseUserModel(),
    var images: List<Image> = listOf(),
    var members: MutableList<GroupMember> = arrayListOf()
) : Parcelable {
    data class Image(var resourcesUrl: String = "")

    data class GroupMember(var userId: String = "", var nickname: String = "", var avatarUrl: String = "")

    /**
     * Writes exactly one string, the full JSON, so the reading side must read exactly one string
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GroupDetailModel> {
        /**
         * Parses the single JSON string that writeToParcel wrote into a new model.
         */
        override fun createFromParcel(parcel: Parcel): GroupDetailModel =
            Gson().fromJson(parcel.readString(), GroupDetailModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<GroupDetailModel>(size)
    }
}
