/*
 * Declares the Retrofit HTTP calls for activities and for a user's likes, collections and
 * comments. ApiServices turns the interface into a working instance through ApiClient.create.
 * Every method returns a Call that does nothing until the caller executes or enqueues it. Paged
 * lookups take page, size and qTime query values, and most lists come back wrapped in
 * ActListResult. Writes send form-encoded bodies built from @Field values, @FieldMap entries and
 * lists that expand into repeated fields.
 */
package app.api;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.api.error.ActListResult;

import com.dorvinix.act.model.ActApplyUserModel;
import com.dorvinix.act.model.ActCommentInfo;
import com.dorvinix.act.model.ActCommentModel;
import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.act.model.ActHomeRecommendModel;
import com.dorvinix.act.model.ActHotKeyModel;
import com.dorvinix.act.model.ActMessageModel;
import com.dorvinix.act.model.ActSignModel;
import com.dorvinix.act.model.HomeTopModel;
import com.dorvinix.baselibrary.model.BaseActModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ActService {


    /**
     * Only the city code is sent, and the response body becomes a single HomeTopModel rather than
     * a list.
     */
    @GET("index/top")
    Call<HomeTopModel> getHomeTop(@Query("cityCode") String cityCode);

    /**
     * Numeric query values are written in their Java string form, so latitude 39.9 and page 2 go
     * out as latitude=39.9&page=2.
     */
    @GET("index/recommend")
    Call<ActListResult<ActHomeRecommendModel>> getRecommendedActivities(@Query("qTime") long qTime, @Query("page") int page,
                                                                            @Query("cityCode") String cityCode, @Query("longitude") double longitude,
                                                                            @Query("latitude") double latitude, @Query("size") int size);


    /**
     * 活动列表接口
     */
    @GET("activities/list")
    Call<ActListResult<BaseActModel>> getActivities(@Query("qTime") long qTime, @Query("page") int page, @Query("type") String type,
                                                        @Query("cityCode") String cityCode, @Query("size") int size, @Query("direction") String direction,
                                                        @Query("activityId") String activityId, @Query("order") String order, @Query("longitude") double longitude,
                                                        @Query("latitude") double latitude, @Query("payType") String payType, @Query("startTime")Long startTime, @Query("endTime")Long endTime);


    /**
     * 地图活动
     */
    @GET("activities/map")
    Call<ActListResult<BaseActModel>> getNearbyActivities(@Query("longitude") String longitude, @Query("latitude") String latitude,
                                                                @Query("radius") int radius, @Query("qTime") long qTime,
                                                                @Query("page") int page, @Query("size") int size);

    /**
     * Arguments run size, qTime, page, unlike the page-first order of the other paged calls, so
     * callers must follow this declared order.
     */
    @GET("hotKey")
    Call<ActListResult<ActHotKeyModel>> getHotKeys(@Query("size") int size, @Query("qTime") long qTime,@Query("page") int page);

    @GET("activities/search")
    Call<ActListResult<BaseActModel>> searchActivities(@Query("q") String q, @Query("payType") String type,@Query("startTime") String startTime,
                                                           @Query("endTime") String endTime, @Query("longitude") String longitude, @Query("latitude") String latitude,
                                                           @Query("size") int size, @Query("qTime") long qTime, @Query("page") int page,
                                                           @Query("order") String order, @Query("direction") String direction);



    /**
     * The activityId is URL-encoded into the path, and a null id makes Retrofit throw while
     * building the request instead of sending it.
     */
    @GET("activities/{activityId}")
    Call<ActDetailModel> getActivityDetail(@Path("activityId") String activityId, @Query("latitude") double latitude,
                                               @Query("longitude") double longitude);


    @GET("activities/{activityId}/members")
    Call<ActApplyUserModel> getActivityMembers(@Path("activityId") String activityId, @Query("qTime") long qTime,
                                                   @Query("size") int size, @Query("page") int page);

    /**
     * tagId travels alongside the paging values, and passing null drops it from the query.
     */
    @GET("activities/{activityId}/comments")
    Call<ActCommentInfo> getActivityComments(@Path("activityId") String activityId, @Query("qTime") long qTime,
                                                  @Query("size") int size, @Query("tagId") String tagId, @Query("page") int page);

    @GET("activities/{activityId}/messages")
    Call<ActListResult<ActMessageModel>> getActivityMessages(@Path("activityId") String activityId, @Query("qTime") long qTime,
                                                                 @Query("size") int size, @Query("page") int page);

    /**
     * Sends a DELETE to the activity's users path and parses the reply as ActSignModel, the same
     * type addActivityUser gets from its POST to that path.
     */
    @DELETE("activities/{activityId}/users")
    Call<ActSignModel> getActivitySignUsers(@Path("activityId") String activityId);

    @FormUrlEncoded
    @POST("activities/{activityId}/messages")
    Call<ActMessageModel> postActivityMessage(@Path("activityId") String activityId, @Field("userMsgInfo") String info);

    @FormUrlEncoded
    @POST("activities/{activityId}/users")
    Call<ActSignModel> addActivityUser(@Path("activityId") String activityId, @Field("userNumber") String userNumber);


    /*发布活动*/
    @FormUrlEncoded
    @POST("activities")
    Call<BaseActModel> createActivity(@FieldMap Map<String, String> fields, @Field("infoFile") List<String> img);

    /**
     * Same body shape as createActivity plus the id in the path. The map supplies scalar fields,
     * and each string in img becomes its own infoFile field, so two images send
     * infoFile=a&infoFile=b. A null map value makes request building fail.
     */
    @FormUrlEncoded
    @PUT("activities/{activityId}")
    Call<BaseActModel> updateActivity(@Path("activityId") String activityId, @FieldMap Map<String, String> fields, @Field("infoFile") List<String> img);

    /*删除活动*/
    @DELETE("activity/{activityId}")
    Call<Unit> deleteActivity(@Path("activityId") String activityId);

    /**
     * PUT with no body parameters, so only the path id is meaningful and Retrofit sends an empty
     * body.
     */
    @PUT("video/{videoId}/number")
    Call<Unit> getVideoNumber(@Path("videoId") String videoId);

    /**
     * 用户
     */
    @DELETE("users/{userId}/like")
    Call<Unit> unlikeActivity(@Path("userId") String userId, @Query("activityId") String activityId);

    /**
     * The activityId comes before userId, the reverse of unlikeActivity. Retrofit binds by
     * annotation, so swapping the values at the call site would put the activity id into the path.
     */
    @FormUrlEncoded
    @POST("users/{userId}/like")
    Call<Unit> likeActivity(@Field("activityId") String activityId, @Path("userId") String userId);

    /*添加收藏*/
    @FormUrlEncoded
    @POST("users/{userId}/collections")
    Call<Unit> addCollection(@Path("userId") String userId,@Field("activityId") String activityId);

    /*删除收藏*/
    @DELETE("users/{userId}/collections")
    Call<Unit> removeCollection(@Path("userId") String userId, @Query("activityId") String activityId);

    /**
     * Scalar fields come from the map, and urls, activityTagIds and organizerTagIds each expand
     * into repeated fields of that name. An empty list adds no field for its name.
     */
    @FormUrlEncoded
    @POST("users/{userId}/comments")
    Call<ActCommentModel> postUserComment(@Path("userId") String userId, @FieldMap Map<String, String> fields,
                                              @Field("urls") List<String> imgUrl, @Field("activityTagIds") ArrayList<String> activityTagIds,
                                              @Field("organizerTagIds") ArrayList<String> organizerTagIds);

}
