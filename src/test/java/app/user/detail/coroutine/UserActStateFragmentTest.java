/*
 * Robolectric tests host UserActStateFragment in a plain ScreenActivity and check what it lists
 * from a new ActServer per test. organiserPage looks up an activity's organiser over HTTP, builds
 * the page for that user and commits it at once; adapter pulls the BaseQuickAdapter out of its
 * RecyclerView. The tests cover the order of the organiser's acts, a second page after twenty rows
 * with an ending footer, and a collect change sent through AppUtils.notifyActChanged. That change
 * must reach its row and leave t_act_state_change_record empty. A like and unlike made from a row
 * must reach the server. Every check polls through ActServer.waitFor because the looper is paused.
 */
package app.user.detail.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseClassesTest.ScreenActivity;
import app.util.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A user's act list page shows, from the server, the acts that user organises, page after page, applies recorded collects, and likes a row. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserActStateFragmentTest {
    private ActServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new ActServer();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The organiser's act list page (the organiser of the act with this id), added to a screen. */
    private UserActStateFragment organiserPage(String id) throws Exception {
        // The organiser is the userId field of the activity's own JSON; acts made through
        // ActServer all come from its one signed-in organiser, so they share this user.
        String organiser;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.server.baseUrl() + "api/activities/" + id).build()).execute()) {
            organiser = JsonParser.parseString(response.body().string()).getAsJsonObject().get("userId").getAsString();
        }
        ScreenActivity host = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        UserActStateFragment page = UserActStateFragment.Companion.newInstance("initiator", "all", organiser, false);
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static BaseQuickAdapter<?, ?> adapter(UserActStateFragment page) {
        // The cast is needed because RecyclerView.getAdapter is typed as a plain Adapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.requireView().findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void listsTheActsTheUserOrganises() throws Exception {
        backend.createActivity("周末徒步", "1");
        // Both acts have the same organiser, so the page lists both; the one created second is
        // expected first.
        UserActStateFragment page = organiserPage(backend.createActivity("读书会", "2"));

        ActServer.waitFor("the organiser's acts are listed", () -> adapter(page).getData().size() == 2);
        List<String> titles = new ArrayList<>();
        for (Object act : adapter(page).getData()) {
            titles.add(((BaseActModel) act).getTitle());
        }
        assertEquals(List.of("读书会", "周末徒步"), titles);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndEndsTheFooter() throws Exception {
        String id = null;
        // Twenty-one acts are one more than the twenty the first page holds, so the second page
        // adds exactly one row.
        for (int i = 0; i < 21; i++) {
            id = backend.createActivity("活动" + i, "1");
        }
        UserActStateFragment page = organiserPage(id);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        ActServer.waitFor("the first page is listed", () -> adapter(page).getData().size() == 20);
        ActServer.waitFor("the second page is appended and the footer ends", () -> {
            // Each poll measures and lays the list out 100,000 px tall so every row and the footer
            // are bound; the last child is then the footer, whose text shows the list has ended.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 100_000);
            View footer = list.getChildAt(list.getChildCount() - 1);
            return adapter(page).getData().size() == 21 && "没有更多了".contentEquals(((TextView) footer).getText());
        });
    }

    @Test
    public void appliesACollectRecordedWhileListedToItsRowAndClearsIt() throws Exception {
        backend.createActivity("周末徒步", "1");
        UserActStateFragment page = organiserPage(backend.createActivity("读书会", "2"));
        ActServer.waitFor("the acts are listed", () -> adapter(page).getData().size() == 2);
        // A Gson round trip makes a separate copy, so setting its flag leaves the listed row
        // untouched and only the change notification can mark it.
        BaseActModel collected = new Gson().fromJson(new Gson().toJson(adapter(page).getData().get(0)), BaseActModel.class);
        collected.setAlreadyCollectionFlag(true);
        collected.setCollectionNumber(1);
        AppUtils.notifyActChanged(collected);

        ActServer.waitFor("the row is collected and the record cleared", () -> {
            // The cursor is closed on every poll by try-with-resources; a count of 0 shows the
            // recorded change was consumed.
            try (Cursor records = DatabaseFactory.getInstance().query("SELECT * FROM t_act_state_change_record", null)) {
                return ((BaseActModel) adapter(page).getData().get(0)).getAlreadyCollectionFlag() && records.getCount() == 0;
            }
        });
        // Only the row for the changed act is affected.
        assertFalse("the other row stays uncollected", ((BaseActModel) adapter(page).getData().get(1)).getAlreadyCollectionFlag());
    }

    @Test
    public void aRowsLikeAndUnlikeReachTheServer() throws Exception {
        // signInApp stores this user as the app's signed-in user, so the row clicks are made as
        // that user; the token is kept for reading the act back.
        String token = backend.signInApp("13800000001").get("access_token").getAsString();
        String id = backend.createActivity("读书会", "2");
        UserActStateFragment page = organiserPage(id);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        ActServer.waitFor("the act is listed", () -> adapter(page).getData().size() == 1);
        BaseActModel row = (BaseActModel) adapter(page).getData().get(0);

        // Two passes on one row: the first click likes, the second unlikes, each checked on the
        // row model and on the server.
        for (boolean liked : new boolean[] {true, false}) {
            list.measure(0, 0);
            // Laying out again on each pass keeps child 0 as the bound row whose likeLayout is
            // clicked.
            list.layout(0, 0, 1080, 2000);
            list.getChildAt(0).findViewById(R.id.likeLayout).performClick();
            // Waiting past DEBOUNCE_TIME keeps the second pass's click from being dropped as a
            // repeat of the first.
            Thread.sleep(AppUtils.DEBOUNCE_TIME + 50);
            ActServer.waitFor("the row's like is " + liked, () -> row.getAlreadyLikeFlag() == liked);
            JsonObject act = backend.get("activities/" + id, token);
            // The server's count goes 1 after the like and back to 0 after the unlike, and the
            // row's own count must match.
            assertEquals("the server's like count", liked ? 1 : 0, act.get("likeNumber").getAsInt());
            assertEquals(liked ? 1 : 0, row.getLikeNumber());
        }
    }
}
