/*
 * androidx Observer that forwards location results to LocatioPermissionActivity's static handler:
 * a successful result passes its location, a null or failed result passes null, and any other
 * status is ignored without calling the handler.
 */
package app.image.preview;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.dorvinix.baselibrary.view.act.LocatioPermissionActivity;

import app.map.location.LocationResult;

public final class LocationResultObserver<T> implements Observer {
    public final LocatioPermissionActivity activity;

    @Override
    public void onChanged(Object value) {
        LocationResult result = (LocationResult) value;
        if (result != null) {
            switch (result.getStatus()) {
                case SUCCESS:
                    LocatioPermissionActivity.handleLocation(this.activity, (AMapLocation) result.location);
                    return;
                case FAILED:
                    // FAILED breaks out of the switch and falls through to the null report below.
                    break;
                // Any other status returns here, so the handler is not called for it.
                default:
                    return;
            }
        }

        // a missing or failed result reports no location
        LocatioPermissionActivity.handleLocation(this.activity, null);
    }

    public LocationResultObserver(final LocatioPermissionActivity activity) {
        super();
        this.activity = activity;
    }
}
