/*
 * Declares the Retrofit calls for groups: search, listing, detail, news, members, fan search,
 * create, update, delete and like state, plus a user's unread-message summary.
 * GroupWebServiceKt$ServiceFactory builds the instance through ApiClient when the lazy delegate is
 * first read. Paged lookups take page, size and qTime values and return ActListResult. Writes send
 * form fields, and lists expand into repeated fields.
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

import com.dorvinix.act.model.GroupDetailModel;
import com.dorvinix.act.model.GroupMemsModel;
import com.dorvinix.act.model.GroupNewsModel;
import com.dorvinix.act.model.UnReadMessageModel;
import com.dorvinix.baselibrary.model.BaseGroupModel;
import com.dorvinix.baselibrary.model.BaseUserModel;

import java.util.List;
import java.util.Map;

public interface GroupService {

    @GET("groups/search")
    Call<ActListResult<BaseGroupModel>> searchGroups(@Query("page") int page, @Query("qTime") long qTime,
                                                                       @Query("q") String q, @Query("size") int size);

    @GET("users/{userIdPath}/classify/news")
    Call<UnReadMessageModel> getUnreadMessages(@Path("userIdPath") String userIdPath);

    @GET("group/unorganized")
    Call<ActListResult<BaseGroupModel>> getUnorganizedGroups(@Query("page") int page, @Query("qTime") long qTime,
                                                                               @Query("size") int size);

    @GET("users/{userId}/group")
    Call<ActListResult<BaseGroupModel>> getUserGroups(@Path("userId") String userId, @Query("qTime") long qTime,
                                                                        @Query("page") int page, @Query("size") int size);

    @GET("group/{groupId}")
    Call<GroupDetailModel> getGroupDetail(@Path("groupId") String groupId);

    @DELETE("groupMember/{groupMemberId}")
    Call<Unit> removeGroupMember(@Path("groupMemberId")String groupMemberId);

    /**
     * Sends a single form field in a POST to the group path, while updateGroup uses a PUT there
     * with attachments and a field map.
     */
    @FormUrlEncoded
    @POST("group/{groupId}")
    Call<BaseGroupModel> updateGroupNickname(@Path("groupId") String groupId, @Field("groupNickname") String groupNickname);

    @GET("group/{groupId}/news")
    Call<GroupNewsModel> getGroupNews(@Path("groupId") String groupId);

    @GET("user/{userId}/fans/search")
    Call<ActListResult<BaseUserModel>> searchFans(@Path("userId") String userId, @Query("q") String q,
                                                                    @Query("size") int size, @Query("page") int page, @Query("qTime") long qTime);

    /**
     * q is sent with the paging values, and a null q is dropped from the query.
     */
    @GET("group/{groupId}/members")
    Call<ActListResult<GroupMemsModel>> getGroupMembers(@Path("groupId") String groupId, @Query("q") String q,
                            @Query("size") int size, @Query("page") int page, @Query("qTime") long qTime);
    /*
    * 创建群后面传图片attachment*/
    @FormUrlEncoded
    @POST("group")
    Call<GroupDetailModel> createGroup(@Field("attachment") List<String> attachment, @Field("userId") String userId,
                                           @Field("groupType") String groupType, @FieldMap Map<String, String> fields);

    /**
     * Shares createGroup's body shape without userId and groupType. Each attachment string becomes
     * a repeated attachment field and the map adds the rest, while a null map value makes request
     * building fail.
     */
    @FormUrlEncoded
    @PUT("group/{groupId}")
    Call<GroupDetailModel> updateGroup(@Field("attachment") List<String> attachment, @Path("groupId") String groupId,
                                           @FieldMap Map<String, String> fields);

    @DELETE("group/{groupId}")
    Call<Unit> deleteGroup(@Path("groupId") String groupId);

    @FormUrlEncoded
    @POST("users/{userId}/group/like")
    Call<Unit> likeGroup(@Path("userId") String userId, @Field("groupId") String groupId);

    @DELETE("users/{userId}/group/like")
    Call<Unit> unlikeGroup(@Path("userId") String userId, @Query("groupId") String groupId);
}
