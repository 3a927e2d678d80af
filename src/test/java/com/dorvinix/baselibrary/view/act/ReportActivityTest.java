/*
 * Checks the report flow from an activity's detail screen. The test creates an activity on the
 * ActServer and opens its detail screen, then adds BaseInfoInitFragment so the report reasons sync
 * into the database. It taps the last clickable title bar control and picks 举报 in the dialog, then
 * replays the started intent to build ReportActivity. There it checks that submitting with no
 * reason only shows a toast, and that submitting with 虚假信息 posts one report record to the server
 * and closes the screen. The database is cleared after the test, because the synced tables
 * persist.
 */
package com.dorvinix.baselibrary.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.view.home.BaseInfoInitFragment;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.util.AppUtils;

/** 举报 from an activity's detail: a reason from the synced table is posted for the activity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportActivityTest {
    private ActServer server;

    @Before
    public void setUp() throws Exception {
        server = new ActServer();
        server.signInApp("13900000071");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The synced base data would stay in the shared database for the next test classes.
        Executors.newSingleThreadExecutor().submit(() -> DatabaseFactory.getInstance().clearAllTables()).get();
    }

    @Test
    public void detailReportPostsTheChosenReasonAndRefusesNone() throws Exception {
        // The returned id is what the report must carry as reportTypeId.
        String activityId = server.createActivity("Book swap", "1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActDetailActivity.start(host, activityId);
        ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The reasons come from the base data the app syncs at start.
        detail.getSupportFragmentManager().beginTransaction().add(new BaseInfoInitFragment(), "sync").commitNow();
        CustomTitleBar titleBar = detail.findViewById(R.id.actDetailTitleBar);
        List<View> buttons = new ArrayList<>();
        // Only clickable touchables are kept; the last one is taken as the control that opens the
        // dialog with 举报.
        for (View view : titleBar.getTouchables()) if (view.hasOnClickListeners()) buttons.add(view);
        buttons.get(buttons.size() - 1).performClick();
        ArrayList<View> report = new ArrayList<>();
        // The dialog's decor view is searched by visible text, so no view id is needed.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(report, "举报", View.FIND_VIEWS_WITH_TEXT);
        report.get(0).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        // The click must start ReportActivity; its intent carries the activity being reported.
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());

        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        View list = screen.findViewById(R.id.reportList);
        // Reasons appear only once the sync has filled the table, so this polls the list.
        ActServer.waitFor("the reasons are listed", () -> ActServer.withText(list, "虚假信息") != null);
        screen.findViewById(R.id.startReport).performClick();
        // With nothing chosen the submit only shows this toast; the record check below proves
        // nothing was posted.
        assertEquals("请选择举报内容", ShadowToast.getTextOfLatestToast());

        ((View) ActServer.withText(list, "虚假信息").getParent()).performClick();
        // Waiting past DEBOUNCE_TIME keeps the second submit click from being dropped as a repeat
        // of the first.
        Thread.sleep(AppUtils.DEBOUNCE_TIME + 50);
        screen.findViewById(R.id.startReport).performClick();
        ActServer.waitFor("the screen closes", screen::isFinishing);
        // Exactly one record proves the empty submit posted nothing and the second posted once.
        List<JsonObject> posted = server.server.records("report");
        assertEquals(1, posted.size());
        assertEquals("虚假信息", posted.get(0).get("content").getAsString());
        // The tag id must match the id the synced table holds for 虚假信息.
        assertEquals("3", posted.get(0).get("reportTagId").getAsString());
        assertEquals("ACTIVITY", posted.get(0).get("reportType").getAsString());
        assertEquals(activityId, posted.get(0).get("reportTypeId").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("举报成功"));
    }
}
