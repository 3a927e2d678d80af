package com.dorvinix.act.view.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorvinix.act.view.ActServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.AppUtils;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The backend stand-in for the group screens: users sign in straight against it, and the app runs as one of them. */
public final class GroupServer {
    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    public final ActServer act;
    public final BackendServer server;

    public GroupServer() throws Exception {
        act = new ActServer();
        server = act.server;
    }

    public void stop() {
        server.stop();
        io.shutdown();
    }

    /** Signs in with an SMS code: the user id and token. */
    public String[] signIn(String mobile) throws Exception {
        JsonObject oauth = act.signIn(mobile);
        return new String[]{oauth.get("userId").getAsString(), oauth.get("access_token").getAsString()};
    }

    /** The app runs signed in as this user, with the profile it keeps after signing in. */
    public void useAccount(String[] user, String nickname) throws Exception {
        AppUtils.getSharedPreferences().edit().putString("login_online_userid", user[0])
                .putString("login_online_token", user[1]).commit();
        UserSelfInfoModel self = new UserSelfInfoModel();
        self.setUserId(user[0]);
        self.setNickname(nickname);
        io.submit(() -> DatabaseFactory.getInstance().userSelfInfoDao().insert(self)).get();
    }

    public JsonObject call(String method, String path, String token, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).method(method, body);
        if (token != null) request.header("Authorization", token);
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            assertTrue(path + ": " + text, response.isSuccessful());
            return text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** A group the user owns; approval says whether joining it needs the owner's consent. */
    public String createGroup(String[] owner, String title, boolean approval) throws Exception {
        return call("POST", "api/group", owner[1], new FormBody.Builder().add("title", title).add("introduction", title + " intro")
                .add("agreeFlag", String.valueOf(approval)).add("userId", owner[0]).add("attachment", "http://127.0.0.1/g.png").build())
                .get("groupId").getAsString();
    }

    /** The group as the user sees it. */
    public JsonObject group(String groupId, String[] user) throws Exception {
        return call("GET", "api/group/" + groupId, user[1], null);
    }

    /** Starts the screen the app asked for last. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first shown view in the tree whose text is this. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the screen out on a phone-sized window, so lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
