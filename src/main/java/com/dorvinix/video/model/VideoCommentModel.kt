/*
 * A video comment, which can nest its parent as superiorComment. It is parceled as one Gson JSON
 * string of the whole object, so the nested parent travels in the same string.
 */
package com.dorvinix.video.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class VideoCommentModel(
    var videoCommentId: String = "",
    var videoId: String = "",
    var userId: String = "",
    var nickname: String = "",
    var avatarUrl: String = "",
    var content: String = "",
    var addTime: Long = 0,
    /** "0" or empty on a top-level comment. */
    var rootCommentId: String = "",
    var superiorCommentId: String = "",
    var superiorComment: VideoCommentModel? = null,
    var replayNum: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    /**
     * Named CREATOR so that Java sees the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<VideoCommentModel> {
        override fun createFromParcel(parcel: Parcel): VideoCommentModel =
            Gson().fromJson(parcel.readString(), VideoCommentModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<VideoCommentModel>(size)
    }
}
