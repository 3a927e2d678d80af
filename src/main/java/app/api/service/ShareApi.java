/*
 * Declares Retrofit calls that record a share, either in general or to one group. Both type their
 * response as Kotlin Unit.
 */
package app.api.service;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShareApi {
    /**
     * The activityId argument is sent under the form key objId, next to objType and shareFlatType.
     */
    @POST("shared")
    @FormUrlEncoded
    Call<Unit> share(@Field("objId") String activityId,
                                  @Field("objType") String objType,@Field("shareFlatType") String shareFlatType
    );

    /**
     * Here the activity id goes into the path, and only groupId goes in the form body.
     */
    @POST("shared/{activityId}/group")
    @FormUrlEncoded
    Call<Unit> shareToGroup(@Path("activityId") String activityId,@Field("groupId") String groupId);
}
