/*
 * Holds a user's profile, star rating, follow and fan counts, and the follow relation to the
 * current user. It also holds counts of activities organized and joined, each split into not
 * started, ongoing, ended and awaiting comment. It is parcelled as one Gson JSON string, so the
 * whole profile can be passed in an Intent.
 */
package com.dorvinix.baselibrary.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class UserInfoModel(
    var userId: String = "",
    var nickname: String = "",
    var avatarUrl: String = "",
    var backgroundImgUrl: String = "",
    var phone: String = "",
    var userStar: Float = 0f,
    var followNumber: Int = 0,
    var fansNumber: Int = 0,
    /** The current user's follow relation to this user (each, follow, fans or none) and its two ends. */
    var focusRelationship: String = "",
    var userAId: String = "",
    var userBId: String = "",
    var organizeAndNotStartedNum: Int = 0,
    var organizeAndIngNum: Int = 0,
    var organizeAndEndNum: Int = 0,
    var organizeAndWaitCommentNum: Int = 0,
    var joinAndNotStartedNum: Int = 0,
    var joinAndIngNum: Int = 0,
    var joinAndEndNum: Int = 0,
    var joinAndWaitCommentNum: Int = 0
) : Parcelable {
    /**
     * CREATOR reads back exactly this one string, so both sides must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel =
            Gson().fromJson(parcel.readString(), UserInfoModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<UserInfoModel>(size)
    }
}
