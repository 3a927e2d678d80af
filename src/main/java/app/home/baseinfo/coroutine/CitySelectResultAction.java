/*
 * Two-argument callback for CityChooseActivity that takes a CityModel and an int. A non-null city
 * ends the activity with an OK result carrying that city, and a null city throws a
 * NullPointerException.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.act.view.home.CityChooseActivity;
import android.app.Activity;
import android.content.Intent;

import com.dorvinix.baselibrary.room.model.CityModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CitySelectResultAction extends Lambda implements Function2 {
    public final CityChooseActivity host;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CityModel cityModel = (CityModel) obj;
        ((Number) obj2).intValue();
        if (cityModel != null) {
            // hand the chosen city back to the caller and close
            Activity activity = this.host;
            Intent intent = new Intent();
            intent.putExtra("result_data_city_model", cityModel);
            // -1 is Activity.RESULT_OK; a caller must read the city back under the
            // "result_data_city_model" extra.
            activity.setResult(-1, intent);
            this.host.onBackPressed();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "cityChooseModel");
        throw null;
    }

    public CitySelectResultAction(CityChooseActivity citySelectHost) {
        super(2);
        this.host = citySelectHost;
    }
}
