/*
 * Declares a Retrofit call that posts an area code, caller number and callee number as form fields
 * to the relative path bind, and reads a BindPhoneModel back.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.dorvinix.baselibrary.model.BindPhoneModel;

public interface BindPhoneApi {

    @POST("bind")
    @FormUrlEncoded
    Call<BindPhoneModel> bindPhone(@Field("areaCode") String areaCode,
                                         @Field("callerNum") String callerNum,
                                         @Field("calleeNum") String calleeNum
    );

}
