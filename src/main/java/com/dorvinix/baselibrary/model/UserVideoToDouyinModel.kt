/*
 * Carries the videos together with the paging state they were loaded under (qTime, page and
 * lastPage) and the owner's userId. The whole model, every video and its uploader included, is
 * parcelled as one Gson JSON string.
 */
package com.dorvinix.baselibrary.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A loaded page of videos handed to the video player list, which starts at startPoi. */
data class UserVideoToDouyinModel(
    var list: List<BaseVideoModel> = ArrayList(),
    var qTime: Long = 0,
    var page: Int = 0,
    var startPoi: Int = 0,
    var lastPage: Boolean = false,
    var userId: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserVideoToDouyinModel> {
        override fun createFromParcel(parcel: Parcel): UserVideoToDouyinModel =
            Gson().fromJson(parcel.readString(), UserVideoToDouyinModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<UserVideoToDouyinModel>(size)
    }
}
