package com.dorvinix.act.model

import android.os.Parcel
import android.os.Parcelable
import com.dorvinix.baselibrary.model.BaseUserModel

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
    var groupMemberFlag: Boolean = false,
    var groupMasterFlag: Boolean = false,
    var alreadyLikeFlag: Boolean = false,
    var membersNum: Int = 0,
    var maxMembersNum: Int = 0,
    var user: BaseUserModel = BaseUserModel(),
    var images: List<Image> = listOf(),
    var members: MutableList<GroupMember> = arrayListOf()
) : Parcelable {
    data class Image(var resourcesUrl: String = "")

    data class GroupMember(var userId: String = "", var nickname: String = "", var avatarUrl: String = "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(groupId, imTid, title, introduction, imgUrl, coverImgUrl, videoId, videoUrl, videoCoverUrl, status,
                groupMemberId).forEach { dest.writeString(it) }
        dest.writeBooleanArray(booleanArrayOf(onlineFlag, agreeFlag, groupMemberFlag, groupMasterFlag, alreadyLikeFlag))
        dest.writeInt(membersNum)
        dest.writeInt(maxMembersNum)
        dest.writeParcelable(user, flags)
        dest.writeStringList(images.map { it.resourcesUrl })
        dest.writeInt(members.size)
        members.forEach {
            dest.writeString(it.userId)
            dest.writeString(it.nickname)
            dest.writeString(it.avatarUrl)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GroupDetailModel> {
        override fun createFromParcel(source: Parcel): GroupDetailModel {
            val texts = List(11) { source.readString()!! }
            val flags = BooleanArray(5).also { source.readBooleanArray(it) }
            return GroupDetailModel(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7],
                    texts[8], texts[9], texts[10], flags[0], flags[1], flags[2], flags[3], flags[4], source.readInt(),
                    source.readInt(), source.readParcelable(BaseUserModel::class.java.classLoader)!!,
                    source.createStringArrayList()!!.map { Image(it) },
                    MutableList(source.readInt()) { GroupMember(source.readString()!!, source.readString()!!, source.readString()!!) })
        }

        override fun newArray(size: Int): Array<GroupDetailModel?> = arrayOfNulls(size)
    }
}
