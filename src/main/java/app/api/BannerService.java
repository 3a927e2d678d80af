/*
 * Two parameterless GET calls, each parsing its response into an ArrayList of group or banner
 * models.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;

import com.dorvinix.act.model.BannerModel;
import com.dorvinix.baselibrary.model.BaseGroupModel;

import java.util.ArrayList;

public interface BannerService {
    @GET("group/index")
    Call<ArrayList<BaseGroupModel>> getGroupIndex();

    @GET("banners")
    Call<ArrayList<BannerModel>> getBanners();
}
