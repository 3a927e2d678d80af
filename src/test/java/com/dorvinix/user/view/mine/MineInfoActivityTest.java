package com.dorvinix.user.view.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;
import com.dorvinix.user.cstView.UserInfoItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.error.ApiClient;
import app.constant.permission.PermissionGroups;
import app.user.login.action.SaveUserOauthInfoKt;
import backend.BackendServer;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The edit-profile screen shows the signed-in user's own data (the certified real name too), and a nickname edited on ModifyInfoActivity reaches the server and the row; an avatar picked and cropped is uploaded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineInfoActivityTest {
    private static final String MOBILE = "13900000021";
    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private BackendServer server;
    private UserOauthInfo me;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        http.newCall(new Request.Builder().url(server.baseUrl() + "message/sms/code")
                .post(new FormBody.Builder().add("mobile", MOBILE).build()).build()).execute().close();
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "uaa/oauth/token")
                .post(new FormBody.Builder().add("username", MOBILE).add("password", server.sentCode(MOBILE))
                        .add("auth_type", "sms").add("grant_type", "password").build()).build()).execute()) {
            me = new Gson().fromJson(response.body().string(), UserOauthInfo.class);
            SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, me, null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        io.shutdown();
    }

    private JsonObject self() throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "api/users/" + me.getUserId() + "/self")
                .header("Authorization", me.getAccessToken()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private String row(Activity screen, int id) {
        return ((UserInfoItem) screen.findViewById(id)).getRightText();
    }

    @Test
    public void showsServerProfileAndSavesEditedNickname() throws Exception {
        http.newCall(new Request.Builder().url(server.baseUrl() + "api/users/" + me.getUserId())
                .header("Authorization", me.getAccessToken())
                .post(RequestBody.create("{\"nickname\":\"山行者\",\"gender\":1,\"birthday\":\"19900102\","
                        + "\"idNumber\":\"110101199001021234\"}", MediaType.get("application/json"))).build()).execute().close();
        http.newCall(new Request.Builder().url(server.baseUrl() + "api/users/" + me.getUserId() + "/certification")
                .header("Authorization", me.getAccessToken())
                .post(new FormBody.Builder().add("name", "林小雨").add("idNumber", "110101199001021234").build()).build()).execute().close();

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/mineUserInfo").navigation(app);
        Activity screen = Robolectric.buildActivity(MineInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ActServer.waitFor("the profile is shown", () -> "山行者".equals(row(screen, R.id.nickNameItem)));
        assertEquals("女", row(screen, R.id.genderItem));
        assertEquals("1990-01-02", row(screen, R.id.birthdayItem));
        assertEquals("林**", row(screen, R.id.realNameItem));
        assertEquals("110*************34", row(screen, R.id.identityNumItem));

        screen.findViewById(R.id.nickNameItem).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity modify = Robolectric.buildActivity(ModifyInfoActivity.class, edit).setup().get();
        EditText input = modify.findViewById(R.id.inputEt);
        assertEquals("山行者", input.getText().toString());
        input.setText("林间客");
        modify.onBackPressed();
        shadowOf(screen).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());

        ActServer.waitFor("the new nickname is shown", () -> "林间客".equals(row(screen, R.id.nickNameItem)));
        assertEquals("林间客", self().get("nickname").getAsString());
        ActServer.waitFor("the new nickname is stored", () -> io.submit(() -> {
            UserSelfInfoModel stored = DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(me.getUserId());
            return stored != null && "林间客".equals(stored.getNickname());
        }).get());
    }

    @Test
    public void avatarPickedAndCroppedIsUploadedAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionGroups.getStoragePermissions());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity screen = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        ActServer.waitFor("the profile is shown", () -> !row(screen, R.id.nickNameItem).isEmpty());
        screen.findViewById(R.id.avatarItem).performClick();
        Activity avatar = Robolectric.buildActivity(UserAvatarActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup titleBar = avatar.findViewById(R.id.titleBar);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(avatar.getWindow().getDecorView(), "从手机相册选择").performClick();
        for (Class<? extends Activity> next : List.of(MatisseActivity.class, UCropActivity.class)) {
            Intent asked = shadowOf(avatar).getNextStartedActivityForResult().intent;
            Activity started = Robolectric.buildActivity(next, asked).setup().get();
            shadowOf(avatar).receiveResult(asked, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        }
        ActServer.waitFor("the cropped avatar is uploaded and saved", () -> self().get("avatarUrl").getAsString().startsWith("file:"));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
