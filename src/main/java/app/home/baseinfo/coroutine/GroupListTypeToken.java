/*
 * Captures the generic type List<? extends BaseGroupModel> so Gson can deserialize a list of group
 * models.
 */
package app.home.baseinfo.coroutine;

import com.google.gson.reflect.TypeToken;
import com.dorvinix.baselibrary.model.BaseGroupModel;

import java.util.List;

public final class GroupListTypeToken extends TypeToken<List<? extends BaseGroupModel>> {
}
