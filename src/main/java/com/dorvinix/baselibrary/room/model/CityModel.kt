/*
 * Stores a served city as a Room row in t_city and passes it between screens as a Parcelable whose
 * parcel holds a single Gson JSON string of the whole object. writeToParcel and createFromParcel
 * have to stay symmetric: one writes that string, the other parses it back.
 */
package com.dorvinix.baselibrary.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

/**
 * A city the app serves.
 */
@Entity(tableName = "t_city")
data class CityModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var activityNum: Int = 0,
    var backgroundImgId: String = "",
    var backgroundImgUrl: String = "",
    var cityCode: String = "",
    var cityId: String = "",
    var cityName: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var onlineFlag: Boolean = false,
    var userNum: Int = 0,
    var videoNum: Int = 0,
    var defaultCity: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CityModel> {
        /**
         * Parses the one string written by writeToParcel; Gson fills the properties by their field
         * names.
         */
        override fun createFromParcel(parcel: Parcel): CityModel = Gson().fromJson(parcel.readString(), CityModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<CityModel>(size)
    }
}
