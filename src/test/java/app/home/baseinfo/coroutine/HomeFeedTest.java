/*
 * Drives the home tab in Robolectric with a paused main looper, against a GroupServer backend, and
 * checks what the rows, header and dialogs show after real server calls. setUp clears the database
 * and places the device in Chengdu with city code 028. It then signs in one user as the app's own
 * and a second user as the author who publishes. openHome builds HomeTabActivity, picks out the
 * HomeRecommendListenerImpl fragment and answers the location request that fragment makes. The
 * looper runs only when idled, so the helpers scroll and lay out the RecyclerView by hand, and the
 * tests poll with waitFor until a row or a server state appears.
 */
package app.home.baseinfo.coroutine;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dorvinix.act.R;
import com.dorvinix.act.model.ActHomeRecommendModel;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.view.home.CityChooseActivity;
import com.dorvinix.act.view.group.GroupServer;
import com.dorvinix.act.view.home.HomeTabActivity;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.CityModel;
import com.dorvinix.baselibrary.room.model.HomeCacheSaveModel;
import com.dorvinix.baselibrary.room.model.SysInfoModel;
import com.dorvinix.baselibrary.view.act.LocatioPermissionActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.team.adapter.HomePageListAdapter;
import app.util.AppUtils;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The home tab: rows from the server page by page, city change, follow and collect from a row, row sync, empty and error states, the cache, and the update check. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFeedTest {
    /**
     * Database work runs on this single thread, outside the paused main looper, and onIo blocks
     * until each task ends.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Reads server state directly, apart from the app's own requests.
     */
    private final OkHttpClient http = new OkHttpClient();
    private GroupServer api;
    private BackendServer server;
    private String me;
    private String[] author;
    private HomeTabActivity host;
    private HomeRecommendListenerImpl feed;

    @Before
    public void setUp() throws Exception {
        api = new GroupServer();
        // The backend held by the GroupServer; a test that stops it nulls this field so tearDown
        // leaves it alone.
        server = api.server;
        // Tables are emptied first so that cache, version info and change records from earlier
        // tests cannot show up.
        onIo(() -> { DatabaseFactory.getInstance().clearAllTables(); return null; });
        // Grants fine location so the location screen finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation chengdu = new AMapLocation("lbs");
        chengdu.setLatitude(30.657447);
        chengdu.setLongitude(104.065751);
        chengdu.setCityCode("028");
        chengdu.setCity("成都");
        // The location client is given this Chengdu position, city code 028, to hand back.
        AMapLocationClient.setLocation(chengdu);
        // signIn returns the user id and then the token, as the two preference keys below show.
        String[] self = api.signIn("13800000001");
        me = self[0];
        // Stored as the logged-in user, so AppUtils.getToken and the app's own requests act as me.
        AppUtils.getSharedPreferences().edit().putBoolean("sp_show_msg_protect_notice", true).putString("login_online_userid", self[0])
                .putString("login_online_token", self[1]).commit();
        // A second account publishes the activities, video and group that me then sees and
        // follows.
        author = api.signIn("13800000002");
    }

    @After
    public void tearDown() {
        // server is null when the test has already stopped it.
        if (server != null) api.stop();
    }

    /**
     * Sends me's token from AppUtils.getToken, so each answer is what me would see.
     */
    private JsonObject get(String path) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", AppUtils.getToken()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The author publishes activities in a city, oldest first. */
    private List<String> publish(String cityCode, int count) throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each activity begins a day ahead (86,400,000 ms) and lasts an hour (3,600,000 ms).
            long begin = System.currentTimeMillis() + 86_400_000L;
            ids.add(api.call("POST", "api/activities", author[1], new FormBody.Builder()
                    .add("title", "Walk " + cityCode + " " + i).add("cityCode", cityCode).add("address", "Park")
                    .add("payType", "0").add("activityTypeId", "1").add("fee", "0").add("latitude", "30.66").add("longitude", "104.07")
                    .add("beginTime", String.valueOf(begin)).add("endTime", String.valueOf(begin + 3_600_000L))
                    .add("activityCoverImgUrl", "http://127.0.0.1/cover" + i + ".png").build())
                    .get("activityId").getAsString());
            // A 2 ms gap keeps each publish time distinct, so the feed's newest-first order is
            // fixed and ids.get(19) is the newest.
            Thread.sleep(2);
        }
        return ids;
    }

    private <T> T onIo(Callable<T> work) {
        try {
            // Any failure, including one thrown inside work, becomes an AssertionError that fails
            // the test.
            return io.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }


    /** Opens the home tab; the fragment asks for the location, which the location screen answers. */
    private void openHome(boolean located) throws Exception {
        // setup takes the activity through create, start and resume, and the idle then lets the
        // fragments attach and ask for the location.
        host = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The feed fragment is picked out by its type from the fragments attached to the tab.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeRecommendListenerImpl) feed = (HomeRecommendListenerImpl) fragment;
        }
        answerLocation(located);
    }

    private void answerLocation(boolean located) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is expected to have started the location screen for a result before
        // anything loads.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LocatioPermissionActivity.class.getName(), asked.intent.getComponent().getClassName());
        if (located) {
            // The location screen really runs with the intent it was asked with, so the result
            // handed back is the one it produces from the fixed position.
            LocatioPermissionActivity location = Robolectric.buildActivity(LocatioPermissionActivity.class, asked.intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(host).receiveResult(asked.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        } else {
            // A cancelled result with no data stands for a failed location, as the city-change
            // test relies on.
            shadowOf(host).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        }
    }

    private HomePageListAdapter adapter() {
        return (HomePageListAdapter) list().getAdapter();
    }

    private RecyclerView list() {
        return feed.requireView().findViewById(R.id.homeListRecyclerView);
    }

    private List<ActHomeRecommendModel> rows() {
        // The adapter's data rows, without the headers.
        return adapter().dataList;
    }

    /** Scrolls the list to a data row and returns its view. */
    private View row(int index) {
        // Data rows follow the headers: with one header, row 19 is adapter position 20.
        return item(adapter().getHeaderCount() + index);
    }

    private View item(int position) {
        // findViewHolderForAdapterPosition finds only holders that are laid out, so the list is
        // scrolled and laid out first and then idled so binding completes.
        RecyclerView list = scroll(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out at the position, with nothing else run on the main looper. */
    private RecyclerView scroll(int position) {
        RecyclerView list = list();
        // With the looper paused, scrollToPosition only requests a layout. Measuring and laying
        // out by hand at the list's current size puts the position on screen at once.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    /** The text of the list's empty view, shown below the headers. */
    private String emptyText() {
        // The empty view is looked for right after the headers, so there is none while data rows
        // exist or while fewer than two items are listed.
        if (!rows().isEmpty() || adapter().getItemCount() < 2) return null;
        return ((TextView) item(adapter().getHeaderCount()).findViewById(R.id.emptyTextView)).getText().toString();
    }

    /** Clicks past the debounce of the click before. */
    private void click(View view) throws InterruptedException {
        // Waits out AppUtils.DEBOUNCE_TIME so the debounced handler does not drop this click as
        // too close to the previous one.
        Thread.sleep(AppUtils.DEBOUNCE_TIME);
        view.performClick();
    }

    @Test
    public void feedShowsTheRecommendedRowsAndLoadsTheNextPage() throws Exception {
        // Twenty activities plus one video exceed a page of twenty, which leaves one row for the
        // second page.
        List<String> ids = publish("028", 20);
        // The video's duration is sent as 75, which the row is expected to show as 01:15, one
        // minute and fifteen seconds.
        api.call("POST", "api/users/" + author[0] + "/video", author[1], new FormBody.Builder().add("title", "Clip")
                .add("cityCode", "028").add("fileUrl", "http://127.0.0.1/clip.mp4").add("duration", "75").build());
        openHome(true);
        // The first page holds the video and then the nineteen newest activities, so the oldest,
        // ids.get(0), waits for the next page.
        waitFor("first page", () -> rows().size() == 20);
        assertTrue(rows().get(0).isVideo());
        assertEquals("Clip", ((TextView) row(0).findViewById(R.id.homeListVideoTitle)).getText().toString());
        assertEquals("01:15", ((TextView) row(0).findViewById(R.id.homeListVideoDuration)).getText().toString());
        assertEquals(ids.get(19), rows().get(1).getObjId());
        assertEquals("Walk 028 19", ((TextView) row(1).findViewById(R.id.homeListActTitle)).getText().toString());
        // Tapping a row opens the detail screen with that row's activity id.
        row(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ids.get(19), detail.getStringExtra("activity_id"));
        // Position 0 is the header that holds the recommended activity and video cards.
        View top = item(0);
        assertEquals(View.VISIBLE, top.findViewById(R.id.homeRecommendAct).getVisibility());
        assertEquals(View.VISIBLE, top.findViewById(R.id.homeRecommendVideo).getVisibility());
        assertTrue(((TextView) top.findViewById(R.id.actLocation)).getText().toString().startsWith("Park  "));

        // Bringing the last row into view starts loading the next page.
        row(19);
        waitFor("second page", () -> rows().size() == 21);
        assertEquals(ids.get(0), rows().get(20).getObjId());
    }

    @Test
    public void cityChangeReloadsWithTheNewCityAndAFailedLocationFallsBackTo028() throws Exception {
        publish("028", 2);
        String beijing = publish("010", 1).get(0);
        // A saved city of 010 is present, yet a failed location must still show 028.
        AppUtils.getSharedPreferences().edit().putString("current_city_code", "010").commit();
        openHome(false);
        View decor = host.getWindow().getDecorView();
        waitFor("location failed dialog", () -> findText(decor, "知道了") != null);
        // Closing the location-failed dialog lets the page load with the default city.
        findText(decor, "知道了").performClick();
        waitFor("default city rows", () -> rows().size() == 2);
        assertEquals("028", feed.getCurrentCityCode());

        CityModel city = new CityModel();
        city.setCityCode("010");
        city.setCityName("北京");
        // Tapping the shown city name opens the city picker for a result.
        findText(decor, "成都").performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CityChooseActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker's answer carries the chosen CityModel under result_data_city_model.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("result_data_city_model", city));
        // After the reload only the single 010 activity remains.
        waitFor("new city rows", () -> rows().size() == 1 && rows().get(0).getObjId().equals(beijing));
        assertEquals("010", feed.getCurrentCityCode());
        assertNotNull(findText(decor, "北京"));
    }

    private static View findText(View view, String text) {
        // Depth-first search for a TextView with exactly this text; isShown skips views that are
        // hidden themselves or sit under a hidden parent.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void followAndCollectFromARowChangeTheRowWhenTheServerHasAnswered() throws Exception {
        String act = publish("028", 1).get(0);
        openHome(true);
        waitFor("rows", () -> rows().size() == 1);

        TextView follow = row(0).findViewById(R.id.homeItemFollowStatus);
        assertEquals("关注", follow.getText().toString());
        // The row's follow label changes only after the server answers, hence the waitFor.
        click(row(0).findViewById(R.id.homeItemFollow));
        waitFor("followed", () -> "已关注".contentEquals(((TextView) row(0).findViewById(R.id.homeItemFollowStatus)).getText()));
        // The server then holds one entry in me's followers list.
        assertEquals(1, get("api/users/" + me + "/followers").getAsJsonArray("content").size());
        assertTrue(row(0).findViewById(R.id.homeItemFollowStatus).isShown());

        // Collect, then uncollect, on the same row. Each label change waits for the server, which
        // counts one activity and then none.
        click(row(0).findViewById(R.id.actHomeItemCollect));
        waitFor("collected", () -> "已收藏".contentEquals(((TextView) row(0).findViewById(R.id.actHomeItemCollectStatus)).getText()));
        assertEquals(1, get("api/users/" + me + "/collections").get("activityNumber").getAsInt());
        assertTrue(row(0).findViewById(R.id.actHomeItemCollectStatus).isShown());
        click(row(0).findViewById(R.id.actHomeItemCollect));
        waitFor("uncollected", () -> "收藏".contentEquals(((TextView) row(0).findViewById(R.id.actHomeItemCollectStatus)).getText()));
        assertEquals(0, get("api/users/" + me + "/collections").get("activityNumber").getAsInt());
        // The row keeps its place and its activity through both toggles.
        assertEquals(act, rows().get(0).getObjId());
    }

    /** The label of the top card's follow button and its 门徒 count. */
    private String topCardFollow() {
        // Joins the follow label and the count text with a space, so 已关注 and 1门徒 read as 已关注 1门徒.
        View card = item(0).findViewById(R.id.homeRecommendUser);
        return ((TextView) card.findViewById(R.id.userRecommendFollowStatus)).getText() + " " + ((TextView) card.findViewById(R.id.homeRecommendUserLogo)).getText();
    }

    @Test
    public void followingTheTopUserLandsOnTheCardAndTheRowsWhenTheHeaderWasScrolledAway() throws Exception {
        publish("028", 20);
        openHome(true);
        waitFor("rows", () -> rows().size() == 20);
        // Follows the author from the header's recommended-user card.
        click(item(0).findViewById(R.id.recommendUserFollow));
        // Laying out at the last item scrolls the header away, so its card is no longer attached
        // while the follow is in flight.
        assertNull(scroll(adapter().getItemCount() - 1).findViewById(R.id.homeRecommendUser));
        // The row for the followed author shows the follow too, and the card, once laid out again,
        // reads 已关注 1门徒.
        waitFor("followed", () -> "已关注".contentEquals(((TextView) row(0).findViewById(R.id.homeItemFollowStatus)).getText()));
        assertEquals("已关注 1门徒", topCardFollow());
    }

    @Test
    public void aRowFollowedStaysFollowedWhenRedrawnAndTheTopCardAgrees() throws Exception {
        publish("028", 20);
        openHome(true);
        waitFor("rows", () -> rows().size() == 20);
        click(row(0).findViewById(R.id.homeItemFollow));
        // Following from a row updates the top card's label and count as well.
        waitFor("card followed", () -> topCardFollow().equals("已关注 1门徒"));
        // Scrolling to the last row and back makes row 0 bind again, and it must still show 已关注.
        row(19);
        assertEquals("已关注", ((TextView) row(0).findViewById(R.id.homeItemFollowStatus)).getText().toString());
        click(row(0).findViewById(R.id.homeItemFollow));
        // A second tap unfollows, which shows on the server as an empty list.
        waitFor("unfollowed", () -> get("api/users/" + me + "/followers").getAsJsonArray("content").size() == 0);
    }

    @Test
    public void activitiesChangedElsewhereArePatchedIntoTheirRows() throws Exception {
        publish("028", 2);
        openHome(true);
        waitFor("rows", () -> rows().size() == 2);
        Gson gson = new Gson();
        // A Gson round trip copies the row's activity, so setting the flag changes only the copy
        // that is then announced.
        BaseActModel collected = gson.fromJson(gson.toJson(rows().get(0).getActivity()), BaseActModel.class);
        collected.setAlreadyCollectionFlag(true);
        // With false the row is patched in place, and its collect label is expected to change.
        AppUtils.notifyActChanged(collected, false);
        waitFor("collected label", () -> "已收藏".contentEquals(((TextView) row(0).findViewById(R.id.actHomeItemCollectStatus)).getText()));
        // the page clears the records on each emission, the clearing's own empty one too; a change made before that is cleared unread
        waitFor("records cleared", () -> onIo(() -> DatabaseFactory.getInstance().query("SELECT * FROM t_act_state_change_record", null).getCount() == 0));
        // Twenty rounds of idling with 25 ms sleeps, about half a second, let that empty emission
        // pass before the next change is made.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // With true the row's activity is treated as canceled, and the row is expected to leave
        // the list.
        AppUtils.notifyActChanged(rows().get(1).getActivity(), true);
        waitFor("canceled row removed", () -> rows().size() == 1);
    }

    @Test
    public void anEmptyFeedSaysSoAndAFailedRefreshShowsTheNetworkError() throws Exception {
        openHome(true);
        // With no published activities the empty view shows 暂无数据.
        waitFor("empty state", () -> "暂无数据".equals(emptyText()));

        // Stopping the server and nulling the field makes the refresh fail and keeps tearDown from
        // stopping it again.
        server.stop();
        server = null;
        CstmSmartRefreshLayout refresh = feed.requireView().findViewById(R.id.homeListRefreshView);
        refresh.autoRefresh();
        // The refresh asks for the location again, so that request is answered here.
        answerLocation(true);
        // A failed load shows the empty_net_error text in the empty view.
        waitFor("network error state", () -> AppUtils.getString(R.string.empty_net_error).equals(emptyText()));
    }

    @Test
    public void cacheIsWrittenAfterALoadAndShownOnAnEmptyList() throws Exception {
        publish("028", 3);
        openHome(true);
        waitFor("rows", () -> rows().size() == 3);
        // The cache is written in the background after the load, and all three parts must be
        // present.
        waitFor("cache written", () -> onIo(() -> {
            HomeCacheSaveModel cache = DatabaseFactory.getInstance().homeCacheSaveDao().getHomeCache();
            return cache != null && cache.getListData() != null && cache.getRecommend() != null && cache.getBanner() != null;
        }));

        server.stop();
        server = null;
        // Reopened with the server down, the page can fill its rows and header only from the
        // cache.
        openHome(true);
        waitFor("cached rows", () -> rows().size() == 3);
        assertEquals(View.VISIBLE, item(0).findViewById(R.id.homeRecommendAct).getVisibility());
    }

    @Test
    public void aNewerVersionOnRecordOffersTheUpdate() throws Exception {
        SysInfoModel info = new SysInfoModel();
        // Version code 1 on record brings no update offer; the record is then inserted again with
        // code 2, which does bring one.
        info.setAppAndroidVersion("1.0.0");
        info.setAppAndroidVersionCode(1);
        onIo(() -> { DatabaseFactory.getInstance().sysInfoDao().insert(info); return null; });
        openHome(true);
        // Waiting for the empty state first means the page has settled before the missing offer is
        // checked.
        waitFor("feed loaded", () -> "暂无数据".equals(emptyText()));
        assertNull(findText(host.getWindow().getDecorView(), "立即更新"));

        info.setAppAndroidVersion("2.0.0");
        info.setAppAndroidVersionCode(2);
        onIo(() -> { DatabaseFactory.getInstance().sysInfoDao().insert(info); return null; });
        openHome(true);
        View decor = host.getWindow().getDecorView();
        waitFor("update offered", () -> findText(decor, "发现新版本 2.0.0") != null && findText(decor, "立即更新") != null);
    }

    @Test
    public void theHeaderBannersPageAndItsGroupsOpenTheGroupScreens() throws Exception {
        publish("028", 2);
        // The author creates a group, which the header's group row should list by its title.
        String group = api.call("POST", "api/group", author[1], new FormBody.Builder().add("title", "Riders")
                .add("attachment", "http://127.0.0.1/g.png").build()).get("groupId").getAsString();
        openHome(true);
        View decor = host.getWindow().getDecorView();
        waitFor("groups row", () -> findText(decor, "Riders") != null);
        RecyclerView banners = decor.findViewById(com.dorvinix.baselibrary.R.id.banner_pager);
        // Waits until the banner pager's adapter holds more than two items.
        waitFor("banners", () -> banners.getAdapter() != null && banners.getAdapter().getItemCount() > 2);

        // A group opens its detail screen with intent_group_id, and 更多 opens the group list.
        findText(decor, "Riders").performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(com.dorvinix.act.view.group.GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(group, detail.getStringExtra("intent_group_id"));
        findText(decor, "更多").performClick();
        assertEquals(com.dorvinix.act.view.group.GroupListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
