/*
 * Stores the signed-in user's profile as the t_userSelfInfo row keyed by userId and parcels it
 * field by field. The parcel holds nine strings in one list, then gender, realName as 1 or 0, and
 * lastSignUpTime. createFromParcel reads them back in exactly that order, so a new property has to
 * be added to both sides.
 */
package com.dorvinix.baselibrary.room.model

import android.os.Parcel
import android.os.Parcelable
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
) : Parcelable {

    // Handed to the avatar screen and back in intent extras.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(listOf(avatar, avatarUrl, birthday, nickname, phone, userId, userName, cityCode, idNumber))
        dest.writeInt(gender)
        dest.writeInt(if (realName) 1 else 0)
        dest.writeLong(lastSignUpTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSelfInfoModel> {
            override fun createFromParcel(source: Parcel): UserSelfInfoModel {
                // The indices follow the write order: 0 avatar, 1 avatarUrl, 2 birthday, 3
                // nickname, 4 phone, 5 userId, 6 userName, 7 cityCode, 8 idNumber.
                val s = ArrayList<String>().also { source.readStringList(it) }
                // Kotlin evaluates the arguments left to right, so the first readInt gives gender,
                // the second realName, and readLong comes last.
                return UserSelfInfoModel(s[0], s[1], s[2], source.readInt(), s[3], s[4], source.readInt() == 1,
                    s[5], s[6], s[7], source.readLong(), s[8])
            }

            override fun newArray(size: Int): Array<UserSelfInfoModel?> = arrayOfNulls(size)
        }
    }
}
