/*
 * Checks the location step's two outcomes. It sets AMapLocationClient's static location to a fixed
 * Beijing fix and grants fine location, then checks that the activity finishes with RESULT_OK and
 * a LocationResultModel carrying the city code, city name and coordinates. It then denies the
 * permission, delivers a denied result straight to onRequestPermissionsResult, and checks that the
 * activity finishes with RESULT_CANCELED. The static location is saved and put back, so later
 * tests see the value they had.
 */
package com.dorvinix.baselibrary.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dorvinix.baselibrary.model.LocationResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The home feed's location step: with the permission it hands back the device's position and city; refused, it reports failure. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocatioPermissionActivityTest {

    @Test
    public void grantedGivesThePositionAndCityRefusedGivesNothing() {
        AMapLocation beijing = new AMapLocation("lbs");
        beijing.setLatitude(39.9042);
        beijing.setLongitude(116.407396);
        beijing.setCityCode("010");
        beijing.setCity("北京");
        // The previous static location is kept so it can be restored once this activity has been
        // served.
        AMapLocation before = AMapLocationClient.getLocation();
        AMapLocationClient.setLocation(beijing);
        // Granting before the activity is built lets it go straight to locating instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocatioPermissionActivity located = Robolectric.buildActivity(LocatioPermissionActivity.class).setup().get();
        // In PAUSED looper mode, posted work runs only when the main looper is idled; this
        // delivers the location and the finish.
        shadowOf(Looper.getMainLooper()).idle();
        AMapLocationClient.setLocation(before);
        assertTrue(located.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(located).getResultCode());
        // The position and city travel back as one parcelable under this key.
        LocationResultModel model = shadowOf(located).getResultIntent().getParcelableExtra("result_location_model");
        assertEquals("010", model.getCityCode());
        assertEquals("北京", model.getCityName());
        // A tolerance of 1e-6 absorbs float rounding in the coordinates.
        assertEquals(39.9042, model.getLat(), 1e-6);
        assertEquals(116.407396, model.getLng(), 1e-6);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocatioPermissionActivity refused = Robolectric.buildActivity(LocatioPermissionActivity.class).setup().get();
        // The callback is called directly with PERMISSION_DENIED, as the system would call it
        // after a refusal; request code 500 is passed as it stands.
        refused.onRequestPermissionsResult(500, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
    }
}
