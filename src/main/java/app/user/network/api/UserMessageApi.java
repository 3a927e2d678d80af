/*
 * Declares Retrofit calls for activity messages, user messages and categorised user notices. The
 * list endpoints take page, size and qTime query values and return ActListResult pages. The notice
 * delete and mark-read calls send an isAllFlag, a type and a list of message ids as form fields.
 */
package app.user.network.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.api.error.ActListResult;

import com.dorvinix.user.model.UserClassifyModel;
import com.dorvinix.user.model.UserMessageModel;
import com.dorvinix.user.model.UserNoticeModel;

import java.util.List;

public interface UserMessageApi {
    /**
     * qTime comes before page and size here but after them in getUserMessages. Callers must follow
     * each signature rather than assume a single order.
     */
    @retrofit2.http.GET("activities/{activityId}/messages")
    Call<ActListResult<UserMessageModel.ActivityMessage>> getActivityMessages(@Path("activityId") String activityId, @Query("qTime") long qTime, @Query("page") int page, @Query("size") int size);

    @retrofit2.http.GET("users/{userId}/messages")
    Call<ActListResult<UserMessageModel>> getUserMessages(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);

    /**
     * The parameter name userIdPath works only because it matches the placeholder in the path.
     */
    @retrofit2.http.GET("users/{userIdPath}/classify/news")
    Call<UserClassifyModel> getNewsClassify(@Path("userIdPath") String userIdPath);

    @retrofit2.http.GET("users/{userId}/news")
    Call<ActListResult<UserNoticeModel>> getUserNotices(@Path("userId") String userId, @Query("type") String type, @Query("page") int page, @Query("size") int size, @Query("qTime") long qTime);

    /**
     * Uses HTTP with hasBody because Retrofit's DELETE cannot send a form body. Each entry in
     * messageList becomes its own repeated messageList field.
     */
    @retrofit2.http.HTTP(hasBody = true, method = "DELETE", path = "users/{userId}/news")
    @retrofit2.http.FormUrlEncoded
    Call<List<UserNoticeModel>> deleteUserNotices(@Path("userId") String userId, @Field("isAllFlag") boolean isAllFlag, @Field("type") String type, @Field("messageList") List<String> messageList);

    /**
     * Sends the same fields as deleteUserNotices but uses PUT, so the path and parameters alone do
     * not tell the two calls apart.
     */
    @retrofit2.http.PUT("users/{userId}/news")
    @retrofit2.http.FormUrlEncoded
    Call<List<UserNoticeModel>> markUserNoticesRead(@Path("userId") String userId, @Field("isAllFlag") boolean isAllFlag, @Field("type") String type, @Field("messageList") List<String> messageList);

    @retrofit2.http.PUT("activities/{activityId}/messages")
    @retrofit2.http.FormUrlEncoded
    Call<UserMessageModel.ActivityMessage> updateActivityMessage(@Path("activityId") String activityId, @Field("activityMessageId") String activityMessageId, @Field("content") String content);
}
