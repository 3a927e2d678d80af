package com.dorvinix.video.view;

import static org.junit.Assert.assertTrue;

import com.dorvinix.act.view.ActServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The backend stand-in with videos on it: users sign in through ActServer and publish videos straight to it. */
final class VideoServer {
    private final OkHttpClient http = new OkHttpClient();
    final ActServer api;

    VideoServer() throws Exception {
        api = new ActServer();
    }

    void stop() {
        api.stop();
    }

    /** Publishes a video as the user (from ActServer.signIn); gives its id. */
    String publish(JsonObject user, String title) throws Exception {
        return call("POST", "api/users/" + user.get("userId").getAsString() + "/video", user, new FormBody.Builder()
                .add("title", title).add("description", title + " desc").add("fileUrl", "http://127.0.0.1/" + title + ".mp4")
                .add("coverFileUrl", "").add("duration", "10").add("cityCode", "028").build()).get("videoId").getAsString();
    }

    /** The video as the user sees it. */
    JsonObject video(String videoId, JsonObject user) throws Exception {
        return call("GET", "api/video/" + videoId, user, null);
    }

    JsonObject call(String method, String path, JsonObject user, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(api.server.baseUrl() + path).method(method, body);
        if (user != null) request.header("Authorization", user.get("access_token").getAsString());
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            assertTrue(path + ": " + text, response.isSuccessful());
            return text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject();
        }
    }
}
