/*
 * Holds one video with its uploader, files, place, flags, and like, collect, comment and share
 * counts; playNum alone is kept as text and starts at "0". The counter helpers change one count in
 * place. copyWithVideoRecordModel overwrites the flags and counts from a stored state record.
 * Parcelling writes the whole object as a single Gson JSON string.
 */
package com.dorvinix.baselibrary.model

import android.os.Parcel
import android.os.Parcelable
import com.dorvinix.baselibrary.room.model.VideoStateRecordModel
import com.google.gson.Gson

data class BaseVideoModel(
    var videoId: String = "",
    var title: String = "",
    var description: String = "",
    var user: BaseUserModel = BaseUserModel(),
    var fileUrl: String = "",
    var coverFileId: String = "",
    var coverFileUrl: String = "",
    /** Seconds. */
    var duration: Int = 0,
    var addTime: Long = 0,
    var uploadTime: Long = 0,
    var videoAddress: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var onlineFlag: Boolean = false,
    var delFlag: Boolean = false,
    var officialFlag: Boolean = false,
    /** ACTIVITY when the video is an activity's cover. */
    var videoFromType: String = "",
    var playNum: String = "0",
    var likeFlag: Boolean = false,
    var likeNum: Int = 0,
    var collectionFlag: Boolean = false,
    var collectionNum: Int = 0,
    var commentNum: Int = 0,
    var shareNum: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {
    fun addLikeNum() {
        likeNum++
    }

    fun minusLikeNum() {
        likeNum--
    }

    fun addCollectNum() {
        collectionNum++
    }

    fun minusCollectNum() {
        collectionNum--
    }

    /** Returns the new count. */
    fun addShareNum(): Int {
        shareNum++
        return shareNum
    }

    /**
     * Takes both flags and four counts from the record; playNum and duration are left as they are.
     */
    fun copyWithVideoRecordModel(recordModel: VideoStateRecordModel) {
        collectionFlag = recordModel.collectionFlag
        likeFlag = recordModel.likeFlag
        collectionNum = recordModel.collectionNumber
        likeNum = recordModel.likeNumber
        shareNum = recordModel.shareNumber
        commentNum = recordModel.commentNum
    }

    /**
     * Gson writes the BaseUserModel as a nested object, so the uploader travels with the video.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BaseVideoModel> {
        override fun createFromParcel(parcel: Parcel): BaseVideoModel =
            Gson().fromJson(parcel.readString(), BaseVideoModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<BaseVideoModel>(size)
    }
}
