/*
 * Declares Retrofit form POSTs that request an SMS code for a mobile number and check a code
 * against that number.
 */
package app.user.network.api;

import retrofit2.Call;
import retrofit2.http.Field;

import com.dorvinix.user.model.CodeModel;

public interface SmsCodeApi {
    @retrofit2.http.POST("sms/code")
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers("urlType:message/")
    Call<CodeModel> requestSmsCode(@Field("mobile") String mobile);

    /**
     * Uses the same urlType header value as requestSmsCode, so both calls are tagged alike.
     */
    @retrofit2.http.POST("sms/check")
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.Headers("urlType:message/")
    Call<CodeModel> verifySmsCode(@Field("code") String code, @Field("mobile") String mobile);
}
