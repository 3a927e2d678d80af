/*
 * Opens the owner's group page, taps the edit entry and builds the edit form from the intent the
 * page started for a result. Each test then drives the form and passes the form's outcome back
 * into the page through receiveResult, checking both the server and the page.
 */
package com.dorvinix.act.view.group;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.group.GroupServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorvinix.act.R;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/** The owner edits a group from its page and dissolves it; the page follows both. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupUpdateActivityTest {
    private GroupServer api;
    private String[] owner;
    private String groupId;
    private GroupDetailActivity page;
    /**
     * The request the page made holds the intent and request code, so the form's result can be
     * routed back to the page.
     */
    private ShadowActivity.IntentForResult asked;
    private GroupUpdateActivity form;

    @Before
    public void setUp() throws Exception {
        api = new GroupServer();
        owner = api.signIn("13800000001");
        groupId = api.createGroup(owner, "Riders", false);
        api.useAccount(owner, "Owner");
        page = Robolectric.buildActivity(GroupDetailActivity.class, new Intent().putExtra("intent_group_id", groupId)).setup().get();
        // The owner's bar with "编辑门会" only appears after the page has loaded the group as its
        // owner.
        waitFor("owner's bar", () -> withText(page.getWindow().getDecorView(), "编辑门会") != null);
        ((View) withText(page.getWindow().getDecorView(), "编辑门会").getParent()).performClick();
        // The form is started for a result with request code 1019.
        asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1019, asked.requestCode);
        form = Robolectric.buildActivity(GroupUpdateActivity.class, asked.intent).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void anEditIsSavedAndShownOnTheGroupPage() throws Exception {
        EditText name = form.findViewById(R.id.updateGroupName);
        name.setText("一二三四五六七八九十"); // as long as a name can be
        name.getText().replace(0, name.length(), "Night riders"); // all of it typed over
        // Tapping save sends the edit and finishes the form.
        withText(form.getWindow().getDecorView(), "保存").performClick();
        waitFor("saved", form::isFinishing);
        assertEquals("Night riders", api.group(groupId, owner).get("title").getAsString());
        // The single image set at creation is still there after the edit.
        assertEquals(1, api.group(groupId, owner).getAsJsonArray("images").size());

        // Feeding the form's result code and intent back to the page makes the page reload and
        // show the new title.
        shadowOf(page).receiveResult(asked.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor("page shows the edit", () -> withText(page.getWindow().getDecorView(), "Night riders") != null);
    }

    @Test
    public void dissolvingDeletesTheGroupAndClosesItsPage() throws Exception {
        // Dissolving also asks for confirmation before anything is sent.
        withText(form.getWindow().getDecorView(), "解散门会").performClick();
        waitFor("asked to confirm", () -> withText(form.getWindow().getDecorView(), "确定") != null);
        withText(form.getWindow().getDecorView(), "确定").performClick();
        waitFor("dissolved", form::isFinishing);
        // A dissolved group ends the form with result code 100.
        assertEquals(100, shadowOf(form).getResultCode());
        // The owner's group list on the server is now empty.
        JsonArray mine = api.call("GET", "api/users/" + owner[0] + "/group?page=0&size=20&qTime=0", owner[1], null).getAsJsonArray("content");
        assertEquals(0, mine.size());

        // Given code 100, the page finishes itself.
        shadowOf(page).receiveResult(asked.intent, 100, null);
        assertTrue(page.isFinishing());
    }
}
