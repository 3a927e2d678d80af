package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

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
)
