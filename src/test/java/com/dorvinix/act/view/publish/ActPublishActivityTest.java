/*
 * Exercises the publish form against a BackendServer started for each test. setUp logs a user in
 * by SMS code over OkHttp and stores the returned OAuth info. It then seeds pay ways and activity
 * types into the database on one background thread, and opens /act/publish through ARouter.
 * Helpers drive each control as a user would: action sheets, date and time dialogs, and pickers
 * started for a result whose replies are fed back with receiveResult. The paused main looper is
 * idled after each action so posted work runs. Tests check what landed through the server's list
 * and recommend endpoints, and screen is reassigned whenever a test opens a new form.
 */
package com.dorvinix.act.view.publish;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.view.cstmview.SettingItem;
import com.dorvinix.baselibrary.map.view.ChooseMapAddrActivity;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.ActivityType;
import com.dorvinix.baselibrary.room.model.PayWay;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.baselibrary.service.SensorCalService;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.error.ApiClient;
import app.user.login.action.SaveUserOauthInfoKt;
import backend.BackendServer;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Publishing an activity: the two-step form on /act/publish, the checks of its first step, and the activity landing on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActPublishActivityTest {
    /**
     * Used both to request the SMS code and as the username of the token request, so
     * server.sentCode(MOBILE) finds the code just sent.
     */
    private static final String MOBILE = "13900000001";
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Database work goes through this single thread so it stays off the main thread and runs in
     * submission order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private BackendServer server;
    private ActPublishActivity screen;
    /**
     * Kept for tests that call the API directly as the logged-in user, sent as a Bearer header.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Points the app's own requests at this test server; it must happen before the screen
        // opens.
        ApiClient.setBaseUrl(server.baseUrl());
        // The code request has to come first, because the token request below reads the code the
        // server recorded for MOBILE.
        post("message/sms/code", new FormBody.Builder().add("mobile", MOBILE)).close();
        try (Response response = post("uaa/oauth/token", new FormBody.Builder().add("username", MOBILE)
                .add("password", server.sentCode(MOBILE)).add("auth_type", "sms").add("grant_type", "password"))) {
            UserOauthInfo info = new Gson().fromJson(response.body().string(), UserOauthInfo.class);
            // Passes the OAuth info through the app's own save path, so the screen then runs as
            // this logged-in user.
            SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, info, null);
            token = info.getAccessToken();
        }
        onIo(() -> {
            // Clearing drafts keeps a draft saved by an earlier test from being offered when the
            // form opens.
            DatabaseFactory.getInstance().actDraftDao().deleteAll();
            DatabaseFactory.getInstance().payWayDao().insert(Arrays.asList(new PayWay(0, false, "FREE", "0", "免费"),
                    new PayWay(0, true, "CHARGE", "2", "收费")));
            Gson gson = new Gson();
            // Type 2 is a top-level type (superior 0) and 21 is its child; the tests pick 21 by
            // its name 徒步 and expect activityTypeId 21 on the server.
            DatabaseFactory.getInstance().activityTypeDao().insert(Arrays.asList(
                    gson.fromJson("{activityTypeId: '2', activityTypeSuperiorId: '0', name: '户外'}", ActivityType.class),
                    gson.fromJson("{activityTypeId: '21', activityTypeSuperiorId: '2', name: '徒步'}", ActivityType.class)));
            // The block runs as a Callable, which needs a return value; get() in onIo blocks until
            // the rows are written, so the screen sees them on open.
            return null;
        });
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        ARouter.getInstance().build("/act/publish").navigation(app);
        // Navigation from the application context is only recorded by Robolectric, so the started
        // intent is taken from the shadow and built by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(ActPublishActivity.class, started).setup().get();
        // Under the paused looper, work the screen posted while starting runs only here.
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
        io.shutdown();
    }

    private Response post(String path, FormBody.Builder form) throws Exception {
        // The caller owns the returned Response and must close it.
        return http.newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build()).execute();
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        // Blocks until the work finishes; an exception thrown inside it comes back wrapped in an
        // ExecutionException.
        return io.submit(work).get();
    }

    private void idle() {
        // Runs every task already due on the main looper; delayed tasks wait until the clock is
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }


    private View view(int id) {
        return screen.findViewById(id);
    }

    /** The edit field inside a form row. */
    private EditText field(int row) {
        // Returns the first EditText found depth-first inside the row, or null if there is none.
        return find((ViewGroup) view(row), EditText.class);
    }

    /**
     * Depth-first search in child order: a direct child of the right type wins before the search
     * descends into that child, and it returns null when nothing matches.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // The root is checked before its children, so the outermost TextView with exactly this
        // text is returned; contentEquals compares against any CharSequence, including styled
        // text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void click(int id) {
        // Idling after the click lets any dialog, sheet or start request the click posted actually
        // appear.
        view(id).performClick();
        idle();
    }

    /** Picks an item of the open action sheet. */
    private void choose(String item) {
        // Looked up by its fragment tag; the sheet has to be open already, or the null return
        // fails on the next line.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        withText(sheet.getDialog().getWindow().getDecorView(), item).performClick();
        idle();
    }

    /** Opens a date row's picker and sets the day (days from today) and the hour. */
    private void pickDate(int row, int days, int hour) {
        click(row);
        Calendar at = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so for example days 2 always lands on the
        // date two days from now.
        at.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time dialog, which becomes the latest dialog only after
        // idling; the minute is always set to 0, so (2, 9) means 09:00 two days from now.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers the picker the open action sheet started with a new picture file. */
    private void pickPicture(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40x30 PNG so the screen gets a readable image file at the returned
            // path.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose("选择图片");
        // The sheet item starts the picker for a result; the reply carries the picture's path in
        // Matisse's selection-path list extra.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(picture.getAbsolutePath()))));
        idle();
    }

    private void pickPoster() throws Exception {
        // The upload row opens the action sheet that pickPicture then answers.
        click(R.id.uploadView);
        pickPicture("poster.png");
    }

    private void pickAddress(String address) {
        click(R.id.actAddress);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(30.66);
        here.setLongitude(104.06);
        here.setCityCode("028");
        here.setCity("成都");
        // Set before the chooser is built so it reads this point; city code 028 is what the
        // published activity's cityCode is later checked against.
        AMapLocationClient.setLocation(here);
        ChooseMapAddrActivity chooser = Robolectric.buildActivity(ChooseMapAddrActivity.class, request).setup().get();
        idle();
        ((EditText) chooser.findViewById(R.id.chooseAddrText)).setText(address);
        chooser.findViewById(R.id.chooseAddrConfirm).performClick();
        // The chooser's own result code and intent are relayed to the form, as the system would on
        // return.
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    private void choosePayWay(String name) throws Exception {
        // Pay ways load asynchronously, so the row is clicked again on each poll until its sheet
        // lists the wanted name; only then is the item picked.
        waitFor("pay ways loaded", () -> {
            click(R.id.actPayWay);
            DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
            return sheet != null && withText(sheet.getDialog().getWindow().getDecorView(), name) != null;
        });
        choose(name);
    }

    /** Picks a type in the type picker the row opens. */
    private void pickType(String name) throws Exception {
        click(R.id.actType);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActTypeSelectActivity picker = Robolectric.buildActivity(ActTypeSelectActivity.class, request).setup().get();
        View list = picker.findViewById(R.id.actTypeList);
        // The type list fills asynchronously, so it polls until the named row exists before
        // clicking it.
        waitFor("types listed", () -> withText(list, name) != null);
        withText(list, name).performClick();
        idle();
        // The choice is confirmed with 确定 in the picker's title bar, which sets the result relayed
        // below.
        withText(picker.findViewById(R.id.actTypeTitleBar), "确定").performClick();
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private void nextStep() throws Exception {
        // Keeps successive next-step clicks more than a second apart; the checks test clicks it
        // seven times in a row.
        Thread.sleep(1100);
        click(R.id.nextStep);
    }

    private int step() {
        // The form's current tab index; the checks test expects 0 while the first step has not
        // been passed.
        return screen.getViewModel().getTabSelectedLiveData().getValue();
    }

    private JsonObject listed(String title) throws Exception {
        // Reads only the first page of 20 activities and returns the first one with exactly this
        // title, or null if none matches.
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "api/activities/list?page=0&size=20").build()).execute()) {
            for (JsonElement a : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("content")) {
                if (title.equals(a.getAsJsonObject().get("title").getAsString())) return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first step's fields other than the poster or video. */
    private void fillBasicInfo() throws Exception {
        // The dates run start two days out at 09:00 and end the same day at 17:00, with sign-up
        // closing tomorrow at 20:00. So the end is after the start, sign-up closes before it, and
        // the lower head count 2 stays under the upper 20.
        choosePayWay("免费");
        field(R.id.actTitle).setText("周末城郊徒步");
        pickType("徒步");
        pickAddress("青城山前山门");
        pickDate(R.id.startDate, 2, 9);
        pickDate(R.id.endDate, 2, 17);
        pickDate(R.id.signEndTime, 1, 20);
        field(R.id.upperNum).setText("20");
        field(R.id.floorNum).setText("2");
    }

    @Test
    public void fillingTheFormAndSubmittingCreatesTheActivity() throws Exception {
        pickPoster();
        fillBasicInfo();
        nextStep();
        // The second step's fields load after the switch, so it polls until the info field exists
        // and is shown.
        waitFor("details step", () -> screen.findViewById(R.id.actInfo) != null && screen.findViewById(R.id.actInfo).isShown());

        ((EditText) view(R.id.actInfo)).setText("早上九点山门集合");
        ViewGroup pictures = (ViewGroup) view(R.id.previewContainer);
        // The picture row starts with one child, the add tile, whose click opens the picture
        // sheet; one picked picture makes two children.
        waitFor("add tile", () -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        idle();
        pickPicture("route.png");
        waitFor("picture shown", () -> pictures.getChildCount() == 2);
        click(R.id.publishSubmit);
        // The screen finishes itself once publishing succeeds, which marks the end of the submit.
        waitFor("published", () -> screen.isFinishing());

        JsonObject published = listed("周末城郊徒步");
        assertEquals("青城山前山门", published.get("address").getAsString());
        assertEquals("早上九点山门集合", published.get("info").getAsString());
        // 028 comes from the location set in pickAddress, not from anything typed.
        assertEquals("028", published.get("cityCode").getAsString());
        assertEquals("21", published.get("activityTypeId").getAsString());
        assertEquals(20, published.get("maxMembersNum").getAsInt());
        assertEquals("免费", published.get("payTypeCH").getAsString());
        assertEquals(1, published.getAsJsonArray("images").size());
        // Starting with the test server's URL shows the picture was uploaded there rather than
        // sent as a local path.
        assertTrue(published.getAsJsonArray("images").get(0).getAsJsonObject().get("resourcesUrl").getAsString().startsWith(server.baseUrl()));
        try (Response feed = http.newCall(new Request.Builder().url(server.baseUrl() + "api/index/recommend?page=0&size=20").build()).execute()) {
            // The new activity's id also has to appear in the recommend feed.
            assertTrue(feed.body().string().contains(published.get("activityId").getAsString()));
        }
        assertTrue(published.get("activityCoverImgUrl").getAsString(), published.get("activityCoverImgUrl").getAsString().startsWith(server.baseUrl()));
        assertFalse("one dot before the suffix", published.get("activityCoverImgUrl").getAsString().contains(".."));
        assertEquals("添加活动成功", ShadowToast.getTextOfLatestToast());
    }

    /** Each check of the first step stops it with its own message, in the order they run. */
    @Test
    public void theBasicInfoChecksStopTheNextStep() throws Exception {
        nextStep();
        // Nothing is filled yet, so the first check to fail is the poster or video one.
        assertEquals("请添加活动海报或视频", ShadowToast.getTextOfLatestToast());
        pickPoster();
        nextStep();
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        field(R.id.actTitle).setText("徒步");
        // 徒步 is two characters, short enough to trip the length check that the six-character title
        // below passes.
        nextStep();
        assertEquals("活动主题至少四个字", ShadowToast.getTextOfLatestToast());
        field(R.id.actTitle).setText("周末城郊徒步");
        nextStep();
        assertEquals("请选择活动地点", ShadowToast.getTextOfLatestToast());
        pickAddress("青城山前山门");
        nextStep();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(R.id.startDate, 2, 9);
        // Picking an end of 08:00 on the start day, an hour before 09:00, triggers this message
        // right away without a next-step click.
        pickDate(R.id.endDate, 2, 8);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(R.id.endDate, 2, 17);
        field(R.id.upperNum).setText("2");
        // An upper count of 2 with a lower count of 5 trips the head-count check.
        field(R.id.floorNum).setText("5");
        nextStep();
        assertEquals("下限人数不能大于上限人数", ShadowToast.getTextOfLatestToast());
        field(R.id.floorNum).setText("2");
        // The pay way is chosen so that its check passes; the type is never picked, so the type
        // check is the last to stop the step.
        choosePayWay("免费");
        nextStep();
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());
        // After all eight messages the form is still on its first step and the server holds no
        // such activity.
        assertEquals(0, step());
        assertNull(listed("周末城郊徒步"));
    }

    /** Leaving an edited form keeps it as the draft (t_actDraft), and the next visit offers it back. */
    @Test
    public void anEditedFormIsKeptAsTheDraftAndOfferedBack() throws Exception {
        field(R.id.actTitle).setText("周末城郊徒步");
        // Backing out of an edited form shows a dialog whose 保存 saves the draft and finishes the
        // screen.
        screen.onBackPressed();
        idle();
        withText(screen.getWindow().getDecorView(), "保存").performClick();
        waitFor("draft saved", () -> screen.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/act/publish").navigation(app);
        screen = Robolectric.buildActivity(ActPublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The draft is read asynchronously, so it polls until the new form offers 继续编辑.
        waitFor("draft offered", () -> withText(screen.getWindow().getDecorView(), "继续编辑") != null);
        withText(screen.getWindow().getDecorView(), "继续编辑").performClick();
        waitFor("draft restored", () -> "周末城郊徒步".equals(field(R.id.actTitle).getText().toString()));
        // Start date and sign-up end were never set, so restoring must leave them empty rather
        // than filling in a default.
        assertEquals("unset dates stay empty", "", ((SettingItem) view(R.id.startDate)).getItemContent());
        assertEquals("", ((SettingItem) view(R.id.signEndTime)).getItemContent());
    }

    /** The organizer's 编辑 on the detail opens this form filled from the activity (its type, fee, pictures and video), and submitting it updates the activity. */
    @Test
    public void theOrganizerEditsAnActivityFromItsDetail() throws Exception {
        long day = 86_400_000L;
        // Starts two days from now and ends eight hours later, both in epoch milliseconds.
        long begin = System.currentTimeMillis() + 2 * day;
        // Three infoFile entries and a video (fileId, fileUrl, duration) make the form load
        // pictures and a video; CHARGE with fee 35 checks the fee field.
        FormBody form = new FormBody.Builder().add("title", "周末城郊徒步").add("info", "山门集合").add("activityTypeId", "21")
                .add("address", "青城山前山门").add("cityCode", "028").add("latitude", "30.66").add("longitude", "104.06")
                .add("payType", "CHARGE").add("fee", "35").add("maxMembersNum", "20").add("minMembersNum", "2").add("activityCoverImgUrl", "http://127.0.0.1/cover.png")
                .add("fileId", "video7").add("fileUrl", "http://127.0.0.1/canoe.mp4").add("duration", "8")
                .add("infoFile", "http://127.0.0.1/a.png").add("infoFile", "http://127.0.0.1/b.png").add("infoFile", "http://127.0.0.1/c.png")
                .add("beginTime", String.valueOf(begin)).add("endTime", String.valueOf(begin + 8 * 3_600_000L)).build();
        String id;
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "api/activities")
                .header("Authorization", "Bearer " + token).post(form).build()).execute()) {
            id = JsonParser.parseString(response.body().string()).getAsJsonObject().get("activityId").getAsString();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActDetailActivity.start(host, id);
        ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously, so it polls until 编辑 appears in its title bar.
        waitFor("edit offered", () -> withText(detail.findViewById(R.id.actDetailTitleBar), "编辑") != null);
        withText(detail.findViewById(R.id.actDetailTitleBar), "编辑").performClick();
        screen = Robolectric.buildActivity(ActPublishActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor("form filled", () -> view(R.id.actTitle) != null && "周末城郊徒步".equals(field(R.id.actTitle).getText().toString()));
        // The form shows the name 徒步 for type id 21, which comes from the types seeded in setUp.
        waitFor("type shown", () -> "徒步".equals(((SettingItem) view(R.id.actType)).getItemContent()));
        assertEquals("35", field(R.id.actFee).getText().toString());

        field(R.id.actTitle).setText("周末城郊徒步二日");
        nextStep();
        waitFor("details step", () -> screen.findViewById(R.id.actInfo) != null && screen.findViewById(R.id.actInfo).isShown());
        assertEquals("山门集合", ((EditText) view(R.id.actInfo)).getText().toString());
        ViewGroup pictures = (ViewGroup) view(R.id.previewContainer);
        // Four children are the three infoFile pictures plus the add tile.
        waitFor("three pictures and the add tile", () -> pictures.getChildCount() == 4);
        click(R.id.publishSubmit);
        waitFor("edited", () -> screen.isFinishing());
        assertEquals("编辑活动成功", ShadowToast.getTextOfLatestToast());
        JsonObject edited = listed("周末城郊徒步二日");
        // The same id shows the submit updated the existing activity instead of creating a second
        // one.
        assertEquals(id, edited.get("activityId").getAsString());
        assertEquals(3, edited.getAsJsonArray("images").size());
        assertEquals("its video is sent as it is", "http://127.0.0.1/canoe.mp4", edited.get("fileUrl").getAsString());
        assertEquals("8", edited.get("duration").getAsString());
    }

    /**
     * 录制视频 opens the record screen for 1003; a take held on its button and kept with 完成 is handed back as video_path.
     * Submitting uploads it first: the activity is sent with the upload's id and URLs, and a failed upload sends nothing.
     */
    @Test
    public void aRecordedVideoIsHandedBackAndUploadedWithTheActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Audio permission is granted and SensorCalService is bound to a real binder before
        // recording starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SensorCalService.class),
                new SensorCalService.MyBinder());
        click(R.id.uploadView);
        choose("录制视频");
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1003, request.requestCode & 0xffff); // the fragment's index rides in the upper bits
        assertEquals(TxVideoRecordActivity.class.getName(), request.intent.getComponent().getClassName());
        TxVideoRecordActivity recorder = Robolectric.buildActivity(TxVideoRecordActivity.class, request.intent).setup().get();
        View button = recorder.findViewById(R.id.recordButton);
        // Holding the button means a down, three seconds of main-looper time, then an up.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        // Once the hold ends, the record-over menu is shown, and its 完成 button keeps the take.
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.recordOverMenu).getVisibility());
        recorder.findViewById(R.id.complete).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        // The returned video_path must point to a file that exists.
        assertTrue(new File(shadowOf(recorder).getResultIntent().getStringExtra("video_path")).isFile());

        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        idle();
        withText(screen.getWindow().getDecorView(), "取消").performClick(); // no cover picked: one is taken from the video
        // The cover is written locally from the take in the background, so it polls until that
        // file exists.
        waitFor("poster taken from the take", () -> new File(screen.getDraftForm().getCoverFileUrl()).isFile());

        fillBasicInfo();
        nextStep();
        waitFor("details step", () -> screen.findViewById(R.id.actInfo) != null && screen.findViewById(R.id.actInfo).isShown());
        File take = new File(screen.getDraftForm().getFileUrl());
        File aside = new File(take.getPath() + ".aside");
        // Moving the take aside makes its upload fail, and the activity must then not be sent at
        // all.
        assertTrue(take.renameTo(aside));
        click(R.id.publishSubmit);
        waitFor("upload failed", () -> "视频上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(listed("周末城郊徒步"));
        // Putting the file back lets the second submit upload it and publish.
        assertTrue(aside.renameTo(take));
        Thread.sleep(1100); // the button takes no second click within a second
        click(R.id.publishSubmit);
        waitFor("published", () -> screen.isFinishing());
        JsonObject published = listed("周末城郊徒步");
        // The fileId and URLs come from the upload to the test server, not from the local take.
        assertFalse(published.get("fileId").getAsString().isEmpty());
        assertTrue(published.toString(), published.get("fileUrl").getAsString().startsWith(server.baseUrl()));
        assertTrue(published.get("coverFileUrl").getAsString().startsWith(server.baseUrl()));
    }
}
