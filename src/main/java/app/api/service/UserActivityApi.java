package app.api.service;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Collections and likes each use one path per user, and the HTTP method picks add or remove. The
 * DELETE calls carry activityId as a query, since they send no form body. likeActivity takes
 * activityId before userId.
 */
public interface UserActivityApi {

    /**
     * 添加活动到封面集
     */

    @POST("users/{userId}/collections")
    @FormUrlEncoded
    Call<Unit> addCollection(@Path("userId") String userId,
                                        @Field("activityId") String activityId
    );

    /**
     * 从封面集移除活动
     */
    @DELETE("users/{userId}/collections")
    Call<Unit> removeCollection(@Path("userId") String userId,
                                        @Query("activityId") String activityId
    );

    /**
     * 取消点赞活动
     */

    @DELETE("users/{userId}/like")
    Call<Unit> unlikeActivity(@Path("userId") String userId,
                                                @Query("activityId") String activityId
    );

    /**
     * 点赞活动
     */
    @FormUrlEncoded
    @POST("users/{userId}/like")
    Call<Unit> likeActivity(@Field("activityId") String activityId,
                                        @Path("userId") String userId
    );
}
