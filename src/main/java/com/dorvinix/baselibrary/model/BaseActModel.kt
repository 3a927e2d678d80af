/*
 * Holds one activity as the server sends it: its organizer, optional cover video, place, times,
 * fees, member counts and the current user's like and collect flags. The counter helpers change
 * one number in place. copyRecordModel overwrites several numbers and flags from a stored
 * state-change record. Parcelling writes the whole object as one Gson JSON string and reads it
 * back the same way.
 */
package com.dorvinix.baselibrary.model

import android.os.Parcel
import android.os.Parcelable
import com.dorvinix.baselibrary.R
import com.dorvinix.baselibrary.room.model.ActStateChangeRecordModel
import com.dorvinix.baselibrary.room.model.ActivityType
import com.dorvinix.baselibrary.room.model.PayWay
import com.google.gson.Gson

/** Parcelled as its JSON, so a subclass keeps its own fields when it declares its own CREATOR. */
open class BaseActModel : Parcelable {
    var activityId: String = ""
    var title: String = ""
    var user: BaseUserModel = BaseUserModel()
    var activityCoverImgUrl: String = ""
    var video: BaseVideoModel? = null
    var activityType: ActivityType = ActivityType()
    var activityStar: Float = 0f
    var address: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /** Distance from the asking position; blank when none was given. */
    var distance: String = ""
    var beginTime: Long = 0
    var endTime: Long = 0
    var signUpEndTime: Long = 0
    var payWay: PayWay? = null
    var payTypeCH: String = ""
    var fee: Double = 0.0
    var maxMembersNum: Int = 0
    var minMembersNum: Int = 0
    var alreadyAttendNumber: Int = 0
    /** Avatar URLs of the members who signed up. */
    var member: ArrayList<String> = ArrayList()
    var alreadyAttentFlag: Boolean = false
    var alreadyLikeFlag: Boolean = false
    var likeNumber: Int = 0
    var alreadyCollectionFlag: Boolean = false
    var collectionNumber: Int = 0
    var commentNumber: Int = 0
    var messageNumber: Int = 0
    /** NotStarted, Ing or End. */
    var actStatus: String = ""
    var status: String = ""
    var examineStatus: String = ""

    val realCoverImage: String
        get() = video?.coverFileUrl?.takeIf { it.isNotBlank() } ?: activityCoverImgUrl

    fun addLikeNum() {
        likeNumber++
    }

    fun minusLikeNum() {
        likeNumber--
    }

    fun addCollectNum() {
        collectionNumber++
    }

    fun minusCollectNum() {
        collectionNumber--
    }

    fun isActStatusFinished() = actStatus == "End"

    /**
     * Any status other than NotStarted or Ing, blank included, maps to the end drawable.
     */
    fun selectActStatus() = when (actStatus) {
        "NotStarted" -> R.drawable.base_act_status_not_started
        "Ing" -> R.drawable.base_act_status_ing
        else -> R.drawable.base_act_status_end
    }

    /**
     * Copies only the like, collect, attendance and message numbers; attentNum, canceled and the
     * record's page flags are not read here.
     */
    fun copyRecordModel(recordModel: ActStateChangeRecordModel) {
        alreadyCollectionFlag = recordModel.currentCollectFlag
        collectionNumber = recordModel.currentCollectNum
        alreadyLikeFlag = recordModel.currentLikeFlag
        likeNumber = recordModel.currentLikeNum
        alreadyAttendNumber = recordModel.alreadyAttendNum
        messageNumber = recordModel.msgNum
    }

    /**
     * Each write and each read builds a new Gson instance, and the flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BaseActModel> {
        override fun createFromParcel(parcel: Parcel): BaseActModel =
            Gson().fromJson(parcel.readString(), BaseActModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<BaseActModel>(size)
    }
}
