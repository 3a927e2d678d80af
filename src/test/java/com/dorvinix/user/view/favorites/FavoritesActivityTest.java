/*
 * Checks the favourites screen against a real sign-in on the ActServer. setUp asks for an SMS code
 * over HTTP, trades the code the server recorded for a token, and passes the parsed UserOauthInfo
 * to handleOauthInfo so the app's own requests are authenticated. Each test first collects an
 * activity through the collections endpoint. The first test grants location up front. It checks
 * the tab counts, the listed title, and deletion in edit mode, then confirms through the API that
 * the collection is empty. The second grants location only when the screen asks, and expects the
 * list to load after that.
 */
package com.dorvinix.user.view.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import app.user.login.action.SaveUserOauthInfoKt;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The favourites screen lists the collected activity with the counts in its tabs; deleting it in edit mode uncollects it; the location it asks for, once allowed, loads the list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavoritesActivityTest {
    /**
     * The same number is used for the code request and the token exchange; they must match.
     */
    private static final String MOBILE = "13800000002";
    private final OkHttpClient http = new OkHttpClient();
    private ActServer backend;
    /**
     * Set in setUp; collections() and collect() need its user id and access token.
     */
    private UserOauthInfo me;

    @Before
    public void setUp() throws Exception {
        backend = new ActServer();
        // The response is only closed; the code is read back through sentCode below.
        http.newCall(new Request.Builder().url(backend.server.baseUrl() + "message/sms/code")
                .post(new FormBody.Builder().add("mobile", MOBILE).build()).build()).execute().close();
        // Form fields for the password grant, with the SMS code used as the password.
        try (Response response = http.newCall(new Request.Builder().url(backend.server.baseUrl() + "uaa/oauth/token")
                .post(new FormBody.Builder().add("username", MOBILE).add("password", backend.server.sentCode(MOBILE))
                        .add("auth_type", "sms").add("grant_type", "password").build()).build()).execute()) {
            me = new Gson().fromJson(response.body().string(), UserOauthInfo.class);
            // Handing the token to the app is what makes the screen's own requests run as this
            // user.
            SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, me, null);
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String collections() throws Exception {
        // Base of the user's collections API; "/activity" is appended to read the collected
        // activities.
        return backend.server.baseUrl() + "api/users/" + me.getUserId() + "/collections";
    }

    private String tabTitle(FavoritesActivity screen, int index) {
        MagicIndicator indicator = screen.findViewById(R.id.tabLayout);
        // The navigator's title container holds one TextView per tab, in tab order.
        LinearLayout titles = ((CommonNavigator) indicator.getNavigator()).getTitleContainer();
        return ((TextView) titles.getChildAt(index)).getText().toString();
    }

    private void collect(String activityId) throws Exception {
        // The raw access token goes in the Authorization header, and the POST adds the activity to
        // the user's collections.
        http.newCall(new Request.Builder().url(collections()).header("Authorization", me.getAccessToken())
                .post(new FormBody.Builder().add("activityId", activityId).build()).build()).execute().close();
    }

    @Test
    public void listsCollectedActivityAndDeletesItInEditMode() throws Exception {
        collect(backend.createActivity("周末徒步", "1"));
        // Granted before the screen is built, so the list loads without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // The counts come from the server, so the first tab's title is polled until it reads 1.
        ActServer.waitFor("the counts are in the tab titles", () -> "活动专辑(1)".equals(tabTitle(screen, 0)));
        assertEquals("视频专辑(0)", tabTitle(screen, 1));
        // The fragment is added asynchronously; both the fragment and its view are checked before
        // use.
        ActServer.waitFor("the activities tab is shown", () -> actFragment(screen) != null
                && actFragment(screen).getView() != null);
        View page = actFragment(screen).getView();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        // The row count comes from the adapter's data, so it is ready before any layout.
        ActServer.waitFor("the collected activity is listed", () -> rows(list) == 1);
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout that follows creates the
        // child views, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("周末徒步", ((TextView) list.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());

        screen.editBtn.performClick();
        // Edit mode updates the UI through posted work, which runs only when the paused main
        // looper idles.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("取消", screen.editBtn.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.editLayout).getVisibility());
        // Select all, then delete, removes every collected row; here that is the single one.
        page.findViewById(R.id.selectAllTv).performClick();
        page.findViewById(R.id.deleteTv).performClick();

        // Both the list and the tab count must update before the test checks the button text and
        // the server.
        ActServer.waitFor("the row is removed", () -> rows(list) == 0
                && "活动专辑(0)".equals(tabTitle(screen, 0)));
        // After deleting, the screen leaves edit mode and the button goes back to 编辑.
        assertEquals("编辑", screen.editBtn.getText().toString());
        // This GET sends no Authorization header; an empty content array means the server
        // uncollected the activity.
        try (Response response = http.newCall(new Request.Builder().url(collections() + "/activity").build()).execute()) {
            JsonArray content = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("content");
            assertEquals(0, content.size());
        }
    }

    @Test
    public void listsTheCollectedActivityOnceTheLocationAskedForIsAllowed() throws Exception {
        collect(backend.createActivity("周末徒步", "1"));
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // No permission is granted beforehand, so the screen must request it; the wait polls for
        // that request.
        ActServer.waitFor("the location is asked for", () -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The permissions are granted in the shadow before the result is delivered, so later
        // permission checks also see them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // each PERMISSION_GRANTED (0)
        // The same request code and permission names are handed back, as the system would on
        // approval.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        RecyclerView list = actFragment(screen).getView().findViewById(R.id.mRecyclerView);
        ActServer.waitFor("the collected activity is listed", () -> rows(list) == 1);
    }

    /**
     * Counts the adapter's data rather than child views, so it works without a layout pass.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Returns the first FavoritesActFragment the manager holds, or null before it has been added.
     */
    private static Fragment actFragment(FavoritesActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavoritesActFragment) {
                return fragment;
            }
        }
        return null;
    }
}
