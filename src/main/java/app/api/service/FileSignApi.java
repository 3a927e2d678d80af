/*
 * Declares two Retrofit GET calls that request upload signatures for a user, one for files and one
 * for videos, and both send the header urlType:file/.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import com.dorvinix.baselibrary.model.FileSignModel;
import com.dorvinix.baselibrary.model.VideoSignModel;

import java.util.ArrayList;

public interface FileSignApi {
    /**
     * Retrofit repeats the query once per element, so [a, b] becomes extensions=a&extensions=b.
     */
    @GET("sign/file")
    @Headers("urlType:file/")
    Call<FileSignModel> signFile(@Query("userId") String userId,@Query("extensions") ArrayList<String> extensions);

    @GET("sign/video")
    @Headers("urlType:file/")
    Call<VideoSignModel> signVideo(@Query("userId") String userId, @Query("extensions") String[] arr);
}
