/*
 * Declares the Retrofit calls for a user's social and profile data: following, home and self info,
 * activities, videos, collections, fans, comments, profile edits, advice and certification. Paged
 * lists take page, size and qTime query values, in an order that varies by method, and return
 * ActListResult wrappers. Bulk deletes use the generic HTTP annotation so that a DELETE can carry
 * form fields. Unlike the account calls, none of these methods sets a urlType header.
 */
package app.user.network.api;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.api.error.ActListResult;

import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.model.UserFollowModel;
import com.dorvinix.baselibrary.model.UserInfoModel;
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;
import com.dorvinix.user.model.AdviceModel;
import com.dorvinix.user.model.CollectionsNumModel;
import com.dorvinix.user.model.DeleteCollectionModel;
import com.dorvinix.user.model.UserCommentModel;
import com.dorvinix.user.model.UserFollowFansModel;
import com.dorvinix.user.model.UserMineHomeInfoModel;
import com.dorvinix.user.model.UserVideoModel;

import java.util.List;
import java.util.Map;

public interface UserProfileApi {
    /**
     * Follow and unfollow share one path and query, so only POST versus DELETE decides the action.
     */
    @retrofit2.http.POST("users/{userId}/followers")
    Call<UserFollowModel> followUser(@Path("userId") String userId, @Query("followedUserId") String followedUserId);

    @retrofit2.http.DELETE("users/{userId}/followers")
    Call<UserFollowModel> unfollowUser(@Path("userId") String userId, @Query("followedUserId") String followedUserId);

    @retrofit2.http.GET("users/{userId}/index")
    Call<UserMineHomeInfoModel> getUserHome(@Path("userId") String userId);

    /**
     * ApiClientSetup requests this call for the current user id.
     */
    @retrofit2.http.GET("users/{userId}/self")
    Call<UserSelfInfoModel> getSelfInfo(@Path("userId") String userId);

    /**
     * The Java parameter status is sent as actStatus. Retrofit leaves a null launchFlag or
     * actStatus out of the query.
     */
    @retrofit2.http.GET("users/{userId}/activities")
    Call<ActListResult<BaseActModel>> getUserActivities(@Path("userId") String userId, @Query("launchFlag") String launchFlag, @Query("actStatus") String status, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);

    /**
     * Coordinates are passed as strings, so callers format them. qTime comes before page and size
     * here, unlike in getUserVideos.
     */
    @retrofit2.http.GET("users/{userId}/collections/activity")
    Call<ActListResult<BaseActModel>> getCollectedActivities(@Path("userId") String userId, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("qTime") long qTime, @Query("page") int page, @Query("size") int size);

    @retrofit2.http.GET("users/{userId}/videos")
    Call<ActListResult<BaseVideoModel>> getUserVideos(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);

    /**
     * Each entry in videoIds is sent as a repeated videoId form field. isAllFlag travels in the
     * query string even though the request also has a form body.
     */
    @retrofit2.http.HTTP(hasBody = true, method = "DELETE", path = "users/{userId}/videos")
    @retrofit2.http.FormUrlEncoded
    Call<List<UserVideoModel>> deleteUserVideos(@Path("userId") String userId, @Field("videoId") List<String> videoIds, @Query("isAllFlag") boolean isAllFlag);

    /**
     * Has no all-items flag, so only the listed ids are sent, each as a repeated videoIdList
     * field.
     */
    @retrofit2.http.HTTP(hasBody = true, method = "DELETE", path = "users/{userId}/videos/collection")
    @retrofit2.http.FormUrlEncoded
    Call<List<BaseVideoModel>> deleteCollectedVideos(@Path("userId") String userId, @Field("videoIdList") List<String> videoIdList);

    @retrofit2.http.GET("users/{userId}/collections")
    Call<CollectionsNumModel> getCollectionsCount(@Path("userId") String userId);

    /**
     * Each id in activityIds becomes a repeated activityId field in the DELETE body.
     */
    @retrofit2.http.HTTP(hasBody = true, method = "DELETE", path = "users/{userId}/collections")
    @retrofit2.http.FormUrlEncoded
    Call<List<DeleteCollectionModel>> deleteCollections(@Path("userId") String userId, @Field("activityId") List<String> activityIds);

    @retrofit2.http.GET("users/{userId}/collections/video")
    Call<ActListResult<BaseVideoModel>> getCollectedVideos(@Path("userId") String userId, @Query("qTime") long qTime, @Query("page") int page, @Query("size") int size);

    /**
     * Despite the bare users/{userId} path, this GET takes paging values and returns a page of
     * UserInfoModel.
     */
    @retrofit2.http.GET("users/{userId}")
    Call<ActListResult<UserInfoModel>> getUserInfoPage(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);

    @retrofit2.http.GET("users/{userId}/fans")
    Call<ActListResult<UserFollowFansModel>> getFans(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);

    @retrofit2.http.GET("users/{userId}/followers")
    Call<ActListResult<UserFollowFansModel>> getFollowersPage(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);

    /**
     * The map is encoded as the request body by the configured Retrofit converter rather than as
     * form fields, so its keys must match what the server reads.
     */
    @retrofit2.http.POST("users/{userId}")
    Call<UserSelfInfoModel> updateUserInfo(@Path("userId") String userId, @Body Map<String, String> body);

    /**
     * The path starts with user rather than users, and cityCode comes before the path value in the
     * argument order.
     */
    @retrofit2.http.PUT("user/{userId}/loginTime")
    @retrofit2.http.FormUrlEncoded
    Call<UserSelfInfoModel> updateLoginTime(@Field("cityCode") String cityCode, @Path("userId") String userId);

    @retrofit2.http.PUT("users/{userId}/backgroundImg")
    @retrofit2.http.FormUrlEncoded
    Call<String> updateBackgroundImage(@Path("userId") String userId, @Field("backgroundImgUrl") String backgroundImgUrl);

    /**
     * The leading slash resolves advice from the host root, not from the base URL path.
     */
    @retrofit2.http.POST("/advice")
    @retrofit2.http.FormUrlEncoded
    Call<AdviceModel> submitAdvice(@Field("content") String content);

    /**
     * phone, name and idNumber go as plain form fields in the POST body, and the response body is
     * discarded as Unit.
     */
    @retrofit2.http.POST("users/{userId}/certification")
    @retrofit2.http.FormUrlEncoded
    Call<Unit> submitCertification(@Path("userId") String userId, @Field("phone") String phone, @Field("name") String name, @Field("idNumber") String idNumber);

    /**
     * Paged like getFans, with qTime last.
     */
    @retrofit2.http.GET("users/{userId}/comments")
    Call<ActListResult<UserCommentModel>> myUserComment(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);
}
