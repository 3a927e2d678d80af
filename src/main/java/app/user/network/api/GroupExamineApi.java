/*
 * Declares one Retrofit form POST that records an examine result for a message in a group.
 */
package app.user.network.api;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.Path;

public interface GroupExamineApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path on
     * the base URL.
     */
    @retrofit2.http.POST("/group/{groupId}/examineStatus")
    @retrofit2.http.FormUrlEncoded
    Call<Unit> updateExamineStatus(@Path("groupId") String groupId, @Field("messageId") String messageId, @Field("examineResult") boolean result, @Field("userId") String userId);
}
