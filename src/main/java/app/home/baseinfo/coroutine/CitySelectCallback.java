/*
 * Takes a possibly null CityModel, records the city on the given ActUserClickAction, and then
 * starts loading home data. Because the load comes after setCity on both branches, it runs whether
 * or not a stored city was found.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.room.model.CityModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CitySelectCallback extends Lambda implements Function1 {
    public final ActUserClickAction action;

    @Override
    public final Object invoke(Object obj) {
        CityModel cityModel = (CityModel) obj;
        if (cityModel == null) {
            // No stored city: fall back to the default city code.
            ActUserClickAction.setCity(this.action, "028", null);
        } else {
            ActUserClickAction.setCity(this.action, cityModel.getCityCode(), cityModel.getCityName());
        }
        // Runs only after setCity, so the home data load sees the city just chosen.
        ActUserClickAction.loadHomeData(this.action);
        return Unit.INSTANCE;
    }

    public CitySelectCallback(ActUserClickAction action) {
        super(1);
        this.action = action;
    }
}
