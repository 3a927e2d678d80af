/*
 * Declares the Retrofit account calls: phone registration, password login for OAuth tokens, token
 * revocation and full user registration. Each call is form-encoded and tagged with a urlType
 * header of users/ or uaa/.
 */
package app.user.network.api;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Field;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.user.model.EditUsersModel;

public interface UserAccountApi {
    /**
     * The users path is shared with registerUser, so only PUT versus POST separates the two
     * requests.
     */
    @retrofit2.http.PUT("users")
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers({"urlType:users/"})
    Call<EditUsersModel> registerByPhone(@Field("mobile") String mobile, @Field("password") String password, @Field("verifyCode") String verifyCode);

    @retrofit2.http.POST("oauth/token")
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers({"urlType:uaa/"})
    Call<UserOauthInfo> loginWithPassword(@Field("username") String username, @Field("password") String password, @Field("auth_type") String authType, @Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set to true is needed to send the accessToken form field.
     */
    @retrofit2.http.HTTP(hasBody = true, method = "DELETE", path = "oauth/token/revoke")
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers({"urlType:uaa/"})
    Call<Unit> revokeToken(@Field("accessToken") String accessToken);

    @retrofit2.http.POST("users")
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers({"urlType:users/"})
    Call<Unit> registerUser(@Field("realName") String realName, @Field("username") String username, @Field("nickname") String nickname, @Field("password") String password, @Field("verifyCode") String verifyCode, @Field("clientId") String clientId, @Field("clientSecret") String clientSecret);
}
