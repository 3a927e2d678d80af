// Stand-in for AMap's AMapLocationClient: no network location here; it reports a settable position on the main thread, once or every interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation location = at(30.657447, 104.065751, "028", "成都市");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            // Only onceLocation and interval are read from the option, and its other settings
            // change nothing here, unlike the real client, which honours them.
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    /**
     * Ignores the context, whereas the real client needs it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    /** The position every client reports from now on. */
    public static void setLocation(AMapLocation newLocation) {
        location = newLocation;
    }

    public static AMapLocation getLocation() {
        return location;
    }

    private static AMapLocation at(double latitude, double longitude, String cityCode, String city) {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setCityCode(cityCode);
        fix.setCity(city);
        return fix;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
