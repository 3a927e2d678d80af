/*
 * Declares a Retrofit call that posts a report as four form fields to reports. The response is
 * typed as Kotlin Unit, so callers get no data back.
 */
package app.api.service;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportApi {
    @POST("reports")
    @FormUrlEncoded
    Call<Unit> report(@Field("content") String content,@Field("reportTypeId") String reportTypeId,
                                 @Field("reportType") String reportType,@Field("reportTagId") String reportTagId
    );
}
