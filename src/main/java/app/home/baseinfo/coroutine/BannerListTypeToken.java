/*
 * Captures the generic type List<? extends BannerModel> so Gson can deserialize a list of banner
 * models.
 */
package app.home.baseinfo.coroutine;

import com.google.gson.reflect.TypeToken;
import com.dorvinix.act.model.BannerModel;

import java.util.List;

public final class BannerListTypeToken extends TypeToken<List<? extends BannerModel>> {
}
