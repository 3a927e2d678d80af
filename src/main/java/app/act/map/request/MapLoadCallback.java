/*
 * Handles a successful nearby-activities response from MapQueryBuilder by passing the result's
 * content to the map activity's addMarker.
 */
package app.act.map.request;

import app.api.error.ActListResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.map.ActMapActivity;

public final class MapLoadCallback extends Lambda implements Function2 {
    public final MapQueryBuilder builder;

    public MapLoadCallback(MapQueryBuilder mapQueryBuilder) {
        super(2);
        this.builder = mapQueryBuilder;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ActListResult actListResult = (ActListResult) obj;
        String str = (String) obj2;
        // A null result adds nothing, and the string argument is never used.
        if (actListResult != null) {
            this.builder.activity.addMarker(actListResult.content);
        }
        return Unit.INSTANCE;
    }
}
