/*
 * Retrofit service declaration for the video endpoints: each method maps to one HTTP request and
 * returns a Call that runs only when executed or enqueued. Path values are substituted into the
 * relative URL, Query values are appended, and FormUrlEncoded methods send their Field or FieldMap
 * entries as a form body. The deletes carry their ids as query parameters, and a List query such
 * as videoIdList or videoCommentId is repeated once per element.
 */
package app.video.api;

import app.api.error.ActListResult;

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

import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.video.model.VideoCommentModel;

import java.util.List;
import java.util.Map;

/**
 * Retrofit builds the implementation at runtime with create, and these relative paths are resolved
 * against that Retrofit instance's base URL.
 */
public interface VideoApi {
    //视频详情信息
    @GET("video/{videoId}")
    Call<BaseVideoModel> getVideo(@Path("videoId") String videoId, @Query("latitude") double latitude, @Query("longitude") double longitude);

    //视频点赞
    @FormUrlEncoded
    @POST("users/{userId}/videos/like")
    Call<Unit> likeVideo(@Path("userId") String userId, @Field("videoId") String videoId);

    //视频取消点赞
    @DELETE("users/{userId}/videos/like")
    Call<Unit> unlikeVideo(@Path("userId") String userId, @Query("videoId") String videoId);
    //视频收藏
    @FormUrlEncoded
    @POST("users/{userId}/videos/collection")
    Call<Unit> collectVideo(@Path("userId") String userId, @Field("videoId") String videoId);

    //视频取消收藏  批量
    @DELETE("users/{userId}/videos/collection")
    Call<Unit> removeVideosFromCollection(@Path("userId") String userId,@Query("videoIdList") List<String> videoIdList);

    /**
     * Pages through videos at GET video with no path parameter. The rows argument is sent under
     * the query name size, and a null cityCode or videoId is left out of the URL, because Retrofit
     * skips null query values. For example, page 2 with rows 10 sends page=2 and size=10 alongside
     * qTime and the coordinates.
     */
    @GET("video")
    Call<ActListResult<BaseVideoModel>> getNearbyVideos(
            @Query("page") int page,
            @Query("qTime") long qTime,
            @Query("cityCode") String cityCode,
            @Query("videoId") String videoId,
            @Query("size") int rows,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    //更新视频次数
    @PUT("video/{videoId}/number")
    Call<Unit> getVideoNumber(@Path("videoId") String videoId);


    //分页获取视频评论
    @GET("videos/{videoId}/comments")
    Call<ActListResult<VideoCommentModel>> getVideoComments(
            @Path("videoId") String videoId,
            @Query("page") int page,
            @Query("qTime") long qTime,
            @Query("size") int rows);


    //获取视频评论的回复
    @GET("videos/{videoId}/replies")
    Call<ActListResult<VideoCommentModel>> getVideoReplies(
            @Path("videoId") String videoId,
            @Query("commentId") String commentId,
            @Query("page") int page,
            @Query("qTime") long qTime,
            @Query("size") int rows);


    //发表评论
    @FormUrlEncoded
    @POST("video/{videoId}/comment")
    Call<VideoCommentModel> postVideoComment(@Path("videoId") String videoId, @FieldMap Map<String, String> params);



    //删除评论
    @DELETE("video/{videoId}/comment")
    Call<Unit> deleteVideoComments(
            @Path("videoId") String videoId,
            @Query("videoCommentId") List<String> videoCommentId
    );

    //发布视频
    @FormUrlEncoded
    @POST("users/{userId}/video")
    Call<BaseVideoModel> updateUserVideo(@Path("userId") String userId, @FieldMap Map<String, String> map);

    //获取收藏列表
    @GET("users/{userId}/collections/video")
    Call<ActListResult<BaseVideoModel>> getUserCollectedVideos(@Path("userId") String userId, @Query("qTime") long qTime, @Query("page") int page, @Query("size") int size);


}
