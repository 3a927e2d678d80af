package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in user's tokens, as the token endpoint names them; tokenExpiresTime is in epoch
 * milliseconds. accounts (the account's bound phone) comes with the token and the account answers; it
 * has no column, the stored phone is userPhone. Serializable: the bind-phone screen gets it as an extra.
 */
@Entity(tableName = "t_userOauthInfo")
data class UserOauthInfo @JvmOverloads constructor(
    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("expires_in") var expiresIn: Long = 0,
    @SerializedName("refresh_token") var refreshToken: String = "",
    var scope: String = "",
    @SerializedName("token_type") var tokenType: String = "",
    @PrimaryKey var userId: String = "",
    var userPhone: String = "",
    var tokenExpiresTime: Long = 0,
    @Ignore var accounts: Accounts = Accounts()
) : Serializable {
    data class Accounts(val PHONE: String = "") : Serializable
}
