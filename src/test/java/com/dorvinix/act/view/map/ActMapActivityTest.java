/*
 * Runs the map screen end to end against a local ActServer: it seeds two activities, grants both
 * location permissions and fixes the location the client reports before the screen opens. The
 * screen is launched through ActMapActivity.Companion.start from a bare host Activity, and the
 * intent that host recorded is what builds it. Markers arrive asynchronously, so the test polls
 * until any appear. Only then does it compare their titles and the search field's hint.
 */
package com.dorvinix.act.view.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Marker;
import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** The map screen marks the activities that its screen covers around the user, below its search entry. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActMapActivityTest {
    /**
     * Created fresh for each test and stopped in tearDown, so activities seeded by one test never
     * reach another.
     */
    private ActServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new ActServer();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void markersShowTheActivitiesOnScreenAroundTheUser() throws Exception {
        // This point is about 60 m north of the fixed location; the second lies about 4.7 km
        // north, and the assertion expects only this one to be marked.
        backend.createActivityAt("街角读书会", 30.6580, 104.0660);
        backend.createActivityAt("郊外徒步", 30.7000, 104.0700);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation here = new AMapLocation("lbs");
        here.setLatitude(30.657447);
        here.setLongitude(104.065751);
        // Set before the map screen is built, so the first location it reads is this fixed point.
        AMapLocationClient.setLocation(here);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActMapActivity.Companion.start(host, "028");
        // The start call records its intent on the host's shadow instead of launching, so the map
        // is built from that recorded intent.
        ActMapActivity map = Robolectric.buildActivity(ActMapActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        ActServer.waitFor("marked", () -> !titles(map).isEmpty());
        assertEquals(List.of("街角读书会"), titles(map));
        assertEquals("搜索活动", ((TextView) map.findViewById(R.id.homeSearchView)).getHint().toString());
    }

    private static List<String> titles(ActMapActivity map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getAMap().getMapScreenMarkers()) {
            // Markers whose attached object is not a MarkerInfoData are left out, so only activity
            // markers count toward the titles.
            if (marker.getObject() instanceof ActMapActivity.MarkerInfoData) titles.add(((ActMapActivity.MarkerInfoData) marker.getObject()).getActModel().getTitle());
        }
        return titles;
    }
}
