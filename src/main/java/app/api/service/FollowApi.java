/*
 * Declares Retrofit calls that follow or unfollow a user. Both go to the same followers path, and
 * the HTTP method decides which action takes place.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.dorvinix.baselibrary.model.UserFollowModel;

public interface FollowApi {
    @POST("users/{userId}/followers")
    @FormUrlEncoded
    Call<UserFollowModel> follow(@Path("userId") String userId, @Field("followedUserId") String followedUserId);

    @HTTP(hasBody = false, method = "DELETE", path = "users/{userId}/followers")
    Call<UserFollowModel> unfollow(@Path("userId") String userId, @Query("followedUserId") String followedUserId);
}
