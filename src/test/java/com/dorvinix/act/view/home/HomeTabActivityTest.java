package com.dorvinix.act.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.dorvinix.act.R;
import com.dorvinix.act.view.map.ActMapActivity;
import com.dorvinix.act.view.publish.ActPublishActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.api.error.ApiClient;
import backend.BackendServer;

/** The bottom bar switches the home screen's tabs and opens the circle and publish screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bottomBarSwitchesTabsAndOpensScreens() {
        ActivityController<HomeTabActivity> controller = Robolectric.buildActivity(HomeTabActivity.class).setup();
        HomeTabActivity activity = controller.get();
        BottomNavigationView bar = activity.findViewById(R.id.homeNavView);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(activity).getNextStartedActivity() != null) { } // the home feed's location request

        // the circle opens the map for the current city; back on the home screen the home tab is selected again
        bar.setSelectedItemId(R.id.item_circle);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("028", map.getStringExtra("city_code"));
        controller.pause().resume();
        assertEquals(R.id.item_home, bar.getSelectedItemId());

        // publish opens the publish screen through its route
        bar.setSelectedItemId(R.id.item_publish);
        assertEquals(ActPublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        assertEquals(R.id.item_home, bar.getSelectedItemId());

        // back leaves the app for the launcher and keeps this screen
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
