/*
 * Declares Retrofit GET calls for shared reference data: countries and cities, comment tags of one
 * type, system info and initial data, plus one user's authorization info.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.dorvinix.baselibrary.model.BasicInfoModel;
import com.dorvinix.baselibrary.room.model.CityModel;
import com.dorvinix.baselibrary.room.model.CommentTagModel;
import com.dorvinix.baselibrary.room.model.SysInfoModel;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;

import java.util.List;

/**
 * Four calls send the header tokenType:no. getUserOauthInfo instead sends urlType:users/ and puts
 * the user id into its path. Retrofit only adds these headers to each request, so what they change
 * depends on how the client handles them.
 */
public interface CommonApi {

    /**
     * 获取国家城市列表
     * @return 国家城市列表
     */
    @GET("city/list")
    @Headers("tokenType:no")
    Call<List<CityModel>> listCities();

    /**
     * 查询评论标签列表
     * @return 标签列表
     */
    @GET("tags/comment")
    @Headers("tokenType:no")
    Call<List<CommentTagModel>> listCommentTags(@Query("commentTagType") String commentTagType);

    /**
     * 获取系统信息
     * @return 系统信息
     */
    @GET("systemInfo")
    @Headers("tokenType:no")
    Call<SysInfoModel> getSystemInfo();

    /**
     * 获取用户当前授权信息
     */
    @GET("users/{userId}")
    @Headers("urlType:users/")
    Call<UserOauthInfo> getUserOauthInfo(@Path("userId") String userId);

    /**
     * 初始化数据，比如标签
     */
    @GET("initialData")
    @Headers("tokenType:no")
    Call<BasicInfoModel> getInitialData();
}
