/*
 * Starts a backend, points ApiClient at it and empties the Room tables on a worker thread. The
 * test attaches the sync fragment to a host activity, watches four LiveData queries, and polls
 * until each table reaches the size the backend serves. It then opens a fresh city picker, clicks
 * the row whose city code is "010" and checks the city handed back in the result.
 */
package com.dorvinix.act.view.home;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.CityModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.api.error.ApiClient;
import app.util.AppUtils;
import backend.BackendServer;

/** The base-data sync fills the local tables from the server, and the city picker lists those cities and hands the chosen one back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BaseInfoInitFragmentTest {
    /**
     * A single background thread for every Room call, since Room refuses the main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private BackendServer server;
    private DatabaseFactory db;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        db = DatabaseFactory.getInstance();
        // The database is a shared instance, so it is emptied before each test and every count
        // starts from zero.
        onIo(() -> { db.clearAllTables(); return null; });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Room refuses the main thread. */
    private <T> T onIo(Callable<T> work) {
        try {
            return io.submit(work).get();
        } catch (Exception e) {
            // Checked failures from the worker become assertion errors, so a lambda can call onIo
            // directly.
            throw new AssertionError(e);
        }
    }

    /** The rows a table's LiveData shows from now on. */
    private static AtomicReference<List<?>> watch(LiveData<? extends List<?>> data) {
        AtomicReference<List<?>> seen = new AtomicReference<>();
        // observeForever keeps the query active without a lifecycle owner, and the reference holds
        // the latest list delivered.
        data.observeForever(seen::set);
        return seen;
    }

    private static int count(AtomicReference<List<?>> rows) {
        // -1 means no list has been delivered yet, which keeps it apart from an empty table's 0.
        return rows.get() == null ? -1 : rows.get().size();
    }


    @Test
    public void syncFillsTheTablesAndThePickerReturnsTheChosenCity() throws Exception {
        CityChooseActivity host = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the sync starts before the watches are set
        // up.
        host.getSupportFragmentManager().beginTransaction().add(new BaseInfoInitFragment(), "sync").commitNow();
        AtomicReference<List<?>> types = watch(db.activityTypeDao().getActivityTypes());
        AtomicReference<List<?>> reports = watch(db.reportDao().getReports());
        AtomicReference<List<?>> actTags = watch(db.commentTagDao().getCommentTagsByType("FOR_ACT"));
        AtomicReference<List<?>> userTags = watch(db.commentTagDao().getCommentTagsByType("FOR_USER"));
        // The plain DAO queries run on the worker thread, while the LiveData counts are read from
        // what has been delivered. The condition needs 3 cities, a sysInfo row, 3 pay ways, 4
        // activity types, 4 reports, 3 FOR_ACT tags and 2 FOR_USER tags.
        waitFor("tables filled", () -> onIo(() -> db.cityDao().getAllCities().size() == 3
                && db.sysInfoDao().getSysInfo() != null && db.payWayDao().getAll().size() == 3)
                && count(types) == 4 && count(reports) == 4
                && count(actTags) == 3
                && count(userTags) == 2);
        assertEquals("Act", onIo(() -> db.sysInfoDao().getSysInfo().getAppName()));
        // The sync also stores sp_web_page_resource in shared preferences.
        assertNotNull(AppUtils.getSharedPreferences().getString("sp_web_page_resource", null));

        // A new picker reads the tables that are now filled.
        CityChooseActivity picker = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.cityChooseList);
        waitFor("cities listed", () -> list.getAdapter().getItemCount() >= 3);
        List<CityModel> cities = onIo(() -> db.cityDao().getAllCities());
        // Beijing's index in the DAO's order is used as the adapter position.
        int beijing = 0;
        while (!"010".equals(cities.get(beijing).getCityCode())) beijing++;
        // A zero spec is UNSPECIFIED, and a layout three screens tall binds every city row so the
        // view holder exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920 * 3);
        list.findViewHolderForAdapterPosition(beijing).itemView.performClick();
        // The click's result is set only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CityModel chosen = shadowOf(picker).getResultIntent().getParcelableExtra("result_data_city_model");
        assertEquals("北京", chosen.getCityName());
    }
}
