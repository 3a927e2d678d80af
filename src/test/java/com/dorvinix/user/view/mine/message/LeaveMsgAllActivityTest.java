/*
 * Checks that a message left on an activity reaches the organizer through a notice link and can be
 * answered. GroupServer provides the backend: it signs in two users and makes calls on their
 * behalf, and useAccount puts the organizer's account into the app. The organizer's first dynamic
 * notice yields a URL, which SchemeActivity routes to LeaveMsgAllActivity. The test waits for the
 * message and the activity title, opens the reply box from the row and submits a reply. It then
 * checks the reply both in the adapter and on the server.
 */
package com.dorvinix.user.view.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.baselibrary.scheme.SchemeActivity;
import com.dorvinix.user.R;
import com.dorvinix.user.view.mine.message.adapter.LeaveMsgAllAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.group.GroupServer;
import okhttp3.FormBody;

/** A message left on an activity: its notice opens the activity's messages, where the organizer replies. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LeaveMsgAllActivityTest {
    /**
     * A new GroupServer is created for each test and stopped in tearDown.
     */
    private GroupServer api;

    @Before
    public void setUp() throws Exception {
        api = new GroupServer();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void theOrganizerOpensTheMessagesFromTheNoticeAndReplies() throws Exception {
        // signIn returns an array in which [0] is used as the user id and [1] as the access token.
        String[] organizer = api.signIn("13800000001");
        String[] visitor = api.signIn("13800000002");
        String act = api.call("POST", "api/activities", organizer[1], new FormBody.Builder().add("title", "Night run")
                .add("address", "Riverside").build()).get("activityId").getAsString();
        // The visitor's message is what produces the organizer's notice that is read next.
        api.call("POST", "api/activities/" + act + "/messages", visitor[1], new FormBody.Builder().add("userMsgInfo", "When do we start?").build());
        api.useAccount(organizer, "Organizer");
        // The url of the first dynamic notice is the link the app opens when that notice is
        // tapped.
        String link = api.call("GET", "api/users/" + organizer[0] + "/news?type=dynamic&page=0&size=20&qTime=0", organizer[1], null)
                .getAsJsonArray("content").get(0).getAsJsonObject().get("url").getAsString();

        // As the activity notices open a notice.
        Robolectric.buildActivity(SchemeActivity.class, new Intent().putExtra("uri", link)).setup();
        LeaveMsgAllActivity page = GroupServer.next(LeaveMsgAllActivity.class);
        LeaveMsgAllAdapter adapter = LeaveMsgAllActivity.getLeaveMsgAdapter(page);
        ActServer.waitFor("message listed", () -> adapter.getData().size() == 1);
        // The header shows the activity's title only once the activity has loaded, so it is waited
        // for separately from the list.
        ActServer.waitFor("activity on top", () -> "Night run".contentEquals(((TextView) page.findViewById(R.id.leaveMsgActTv)).getText()));

        // The page is laid out so that the list has view holders to click.
        GroupServer.layout(page);
        RecyclerView list = page.findViewById(R.id.leaveMsgRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.replyBtn).performClick();
        // The reply box appears only after the click is processed, so it is waited for before text
        // is entered.
        View screen = page.getWindow().getDecorView();
        ActServer.waitFor("reply box", () -> screen.findViewById(R.id.inputEt) != null);
        ((EditText) screen.findViewById(R.id.inputEt)).setText("At eight");
        screen.findViewById(R.id.submitBtn).performClick();
        // The reply is appended as the second item, after the original message.
        ActServer.waitFor("reply listed", () -> adapter.getData().size() == 2);
        assertEquals("At eight", adapter.getData().get(1).getContent());
        // The server's message list is fetched without a token, and its whole JSON text is
        // searched for the reply and shown if the check fails.
        JsonObject listed = api.call("GET", "api/activities/" + act + "/messages?page=0&size=20&qTime=0", null, null);
        assertTrue(listed.toString(), listed.toString().contains("At eight"));
    }
}
