package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * App configuration: versions, download and server addresses, contacts.
 */
@Entity(tableName = "t_SysInfo")
data class SysInfoModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var aboutContent: String = "",
    var androidDownloadUrl: String = "",
    var appAndroidUpdFlag: Boolean = false,
    var appAndroidVersion: String = "",
    var appAndroidVersionCode: Int = 0,
    var appId: String = "",
    var appImgUrl: String = "",
    var appIosId: String = "",
    var appIosUpdFlag: Boolean = false,
    var appIosVersion: String = "",
    var appName: String = "",
    var appStoreId: String = "",
    var dataServerUrl: String = "",
    var resServerUrl: String = "",
    var splashUrl: String = "",
    var userProtocolUrl: String = "",
    var webpageServerUrl: String = "",
    var email: String = "",
    var tel: String = ""
)
