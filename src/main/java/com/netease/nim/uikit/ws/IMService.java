/*
 * A Retrofit call that fetches a user's IM token, with userId placed into the path.
 */
package com.netease.nim.uikit.ws;

import com.dorvinix.baselibrary.model.IMTokenModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IMService {
    @GET("users/{userId}/imToken")
    Call<IMTokenModel> refreshIMToken(@Path("userId") String userId);
}
