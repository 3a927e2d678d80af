package com.dorvinix.baselibrary.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson

/**
 * An activity type; activityTypeSuperiorId names its parent type. Parcelled as its JSON, so the type
 * picker can hand the chosen one back.
 */
@Entity(tableName = "t_ActivityTypeAll")
data class ActivityType(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var activityTypeId: String = "",
    var activityTypeSuperiorId: String = "",
    var addTime: Long = 0,
    var addUser: String = "",
    var count: Int = 0,
    var disabled: Boolean = false,
    var disabledTime: Long = 0,
    var imgFileId: String = "",
    var imgFileUrl: String = "",
    var introIconFileId: String = "",
    var introIconFileUrl: String = "",
    var mapIconFileId: String = "",
    var mapIconFileUrl: String = "",
    var name: String = "",
    var updTime: Long = 0,
    var updUser: String = "",
    var verNo: Int = 0
) : Parcelable {
    /** Chosen in the type picker; not a column. */
    @Ignore
    var selected: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActivityType> {
        override fun createFromParcel(parcel: Parcel): ActivityType =
            Gson().fromJson(parcel.readString(), ActivityType::class.java)

        override fun newArray(size: Int) = arrayOfNulls<ActivityType>(size)
    }
}
