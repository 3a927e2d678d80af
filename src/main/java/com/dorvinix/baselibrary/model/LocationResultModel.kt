/*
 * Holds a chosen place: its address, city code and name, and its latitude and longitude. It is
 * parcelled as a single Gson JSON string, so it can travel in an Intent or Bundle. Every field
 * defaults to blank or zero.
 */
package com.dorvinix.baselibrary.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class LocationResultModel(
    var address: String = "",
    var cityCode: String = "",
    var cityName: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocationResultModel> {
        override fun createFromParcel(parcel: Parcel): LocationResultModel =
            Gson().fromJson(parcel.readString(), LocationResultModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<LocationResultModel>(size)
    }
}
