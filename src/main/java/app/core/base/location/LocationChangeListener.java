/*
 * Turns map-SDK location callbacks into success or failure results and posts each one to the
 * LocationLiveData given at construction, so observers of that data see every non-null fix through
 * one stream.
 */
package app.core.base.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dorvinix.baselibrary.map.LocationLiveData;
import app.map.location.LocationResult;

public final class LocationChangeListener implements AMapLocationListener {

    public final LocationLiveData locationData;

    public LocationChangeListener(LocationLiveData locationLiveData) {
        this.locationData = locationLiveData;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        // A null callback is dropped and posts nothing.
        if (aMapLocation != null) {
            LocationLiveData data;
            LocationResult result;
            // Error code 0 means success. Any other code posts a failure whose message is the error
            // code, " : ", then the error info.
            if (aMapLocation.getErrorCode() == 0) {
                data = this.locationData;
                result = LocationResult.Companion.success(aMapLocation);
            } else {
                data = this.locationData;
                result = LocationResult.Companion.failure(aMapLocation, aMapLocation.getErrorCode() + " : " + aMapLocation.getErrorInfo());
            }
            // Both outcomes leave through this single post to the shared data object.
            LocationLiveData.postLocation(data, result);
        }
    }
}
