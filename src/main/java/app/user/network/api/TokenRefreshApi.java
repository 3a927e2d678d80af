/*
 * Declares a Retrofit form POST that exchanges a refresh token, grant type and client credentials
 * for a UserOauthInfo.
 */
package app.user.network.api;

import retrofit2.Call;
import retrofit2.http.Field;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;

public interface TokenRefreshApi {
    /**
     * Unlike loginWithPassword on the same path, this adds a tokenType:no header next to
     * urlType:uaa/.
     */
    @retrofit2.http.POST("oauth/token")
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers({"urlType:uaa/", "tokenType:no"})
    Call<UserOauthInfo> refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);
}
