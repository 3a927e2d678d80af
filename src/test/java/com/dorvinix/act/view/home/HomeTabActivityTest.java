package com.dorvinix.act.view.home;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.map.ActMapActivity;
import com.dorvinix.act.view.publish.ActPublishActivity;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.user.view.loginReg.LoginActivity;
import com.dorvinix.user.view.mine.message.MineMessageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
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
import app.user.login.action.SaveUserOauthInfoKt;
import app.user.minehome.TabMineFragment;
import backend.BackendServer;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The bottom bar switches the home screen's tabs (home, mine) and opens the circle and publish screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabActivityTest {
    private static final String MOBILE = "13900000031";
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

    /** Signs a new user in by SMS code, as the login screen does, and gives the nickname the server holds. */
    private String signIn() throws Exception {
        OkHttpClient http = new OkHttpClient();
        UserOauthInfo me;
        http.newCall(new Request.Builder().url(server.baseUrl() + "message/sms/code")
                .post(new FormBody.Builder().add("mobile", MOBILE).build()).build()).execute().close();
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "uaa/oauth/token")
                .post(new FormBody.Builder().add("username", MOBILE).add("password", server.sentCode(MOBILE))
                        .add("auth_type", "sms").add("grant_type", "password").build()).build()).execute()) {
            me = new Gson().fromJson(response.body().string(), UserOauthInfo.class);
            SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, me, null);
        }
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "api/users/" + me.getUserId() + "/self")
                .header("Authorization", me.getAccessToken()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("nickname").getAsString();
        }
    }


    @Test
    public void bottomBarSwitchesTabsAndOpensScreens() throws Exception {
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
        controller.pause().stop().restart().resume(); // the home screen stops while the map shows
        assertEquals(R.id.item_home, bar.getSelectedItemId());

        // publish opens the publish screen through its route
        bar.setSelectedItemId(R.id.item_publish);
        assertEquals(ActPublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        assertEquals(R.id.item_home, bar.getSelectedItemId());

        // the mine tab asks the signed-out user to log in, and shows the signed-in user's data from the server and its 消息 entry
        bar.setSelectedItemId(R.id.item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.homeTabContainer) instanceof TabMineFragment);
        TextView nickName = activity.findViewById(R.id.nickNameTv);
        assertEquals("登录/注册", nickName.getText().toString());
        nickName.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String nickname = signIn();
        controller.pause().resume();
        waitFor("the user's home loaded", () -> nickname.equals(nickName.getText().toString()));
        TextView messages = activity.findViewById(R.id.messageTv);
        assertTrue(messages.isShown());
        messages.performClick();
        assertEquals(MineMessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // back leaves the app for the launcher and keeps this screen
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
