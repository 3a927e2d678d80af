/*
 * Holds one report config's download settings, app identity and flags, serialised as a JSON object
 * with short keys. save writes that JSON to an in-memory map keyed by app id and to the preference
 * file named by getCacheKeyPrefix, under "INFO_KEY" plus the app id. load reads the map first and
 * then the preference file, and parse rebuilds the object. clear blanks the stored entry rather
 * than removing it, and parse turns that blank into an empty instance.
 */
package app.crashreport.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import app.core.Md5KtKt;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * Download configuration and app information of a report config, cached in memory and kept in shared preferences.
 */
public class ReportInfo {
    public boolean crashCheckEnabled = false;

    public String deviceId;
    public DownloadConfig config;
    public AppInfo appInfo;
    public String channel;
    public boolean sessionFlag;
    public boolean foreground;
    public boolean enabled;
    public String extraInfo;

    /**
     * Valid only when the download config exists and is enabled, and the app info has a package
     * name, a valid signature hash, a valid certificate hash and at least one library.
     */
    public boolean isValid(Context context) {
        if (config == null || !config.isEnabled()) {
            return false;
        }

        boolean valid = true;
        if (appInfo == null ||
            TextUtils.isEmpty(appInfo.packageName) || !Validator.isValidHash(appInfo.appSignature) ||
            !Validator.isValidHash(appInfo.certHash)) {
            valid = false;
        }

        if (appInfo == null || appInfo.getLibList() == null || appInfo.getLibList().size() == 0) {
            valid = false;
        }

        return valid;
    }

    /**
     * Missing keys fall back to their defaults. An empty string, or any parse failure including
     * one thrown by DownloadConfig.parse or AppInfo.parse, yields empty() rather than null. The
     * keys must stay in step with save: fk config, fs app info, fh session flag, fj foreground, fm
     * enabled, fl channel, fn device id, cck crash check, fi extra info.
     */
    public static ReportInfo parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return empty();
        }

        try {
            JSONObject json = new JSONObject(jsonString);
            String config = json.optString("fk", "");
            String info = json.optString("fs", "");
            boolean sessionFlag = json.optBoolean("fh", false);
            boolean foreground = json.optBoolean("fj", false);
            boolean enabled = json.optBoolean("fm", false);
            String channel = json.optString("fl", "");
            String deviceId = json.optString("fn", "");
            boolean crashCheckEnabled = json.optBoolean("cck", false);
            String extraInfo = json.optString("fi", "");

            ReportInfo holder = new ReportInfo(DownloadConfig.parse(config), AppInfo.parse(info), channel, deviceId,
                enabled, sessionFlag, foreground, extraInfo);
            holder.crashCheckEnabled = crashCheckEnabled;
            return holder;
        } catch (Throwable e) {
            return empty();
        }
    }

    /**
     * config and appInfo are written only when non-null, so after a round trip parse sees "" for a
     * missing one. If a JSONException stops the puts, the partly filled JSON is still stored. key
     * must be non-null because getAppId is called on it.
     */
    public void save(Context context, ReportConfig key) {
        if (context == null) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            if (config != null) {
                json.put("fk", config.toJsonString());
            }
            if (appInfo != null) {
                json.put("fs", appInfo.toJsonString());
            }
            json.put("fm", enabled);
            json.put("fh", sessionFlag);
            json.put("fj", foreground);
            json.put("fl", channel);
            json.put("fn", deviceId);
            json.put("cck", crashCheckEnabled);
            json.put("fi", extraInfo);
        } catch (JSONException e) {
            // ignore
        }

        String jsonString = json.toString();
        String vv = "INFO_KEY" + key.getAppId();
        // The map is updated before the preference write, so later loads in this process return
        // the new value from memory without reading preferences.
        infoCache.put(key.getAppId(), jsonString);
        NativeLibLoader.putPref(context, getCacheKeyPrefix(), vv, jsonString);
    }

    /**
     * Process-wide map keyed by app id alone and shared by every instance; clear removes entries
     * from it.
     */
    public static HashMap<String, String> infoCache = new HashMap<String, String>();

    public ReportInfo(DownloadConfig config, AppInfo appInfo, String channel, String deviceId,
                      boolean enabled, boolean sessionFlag, boolean foreground, String extraInfo) {
        this.config = config;
        this.appInfo = appInfo;
        this.channel = channel;
        this.deviceId = deviceId;
        this.enabled = enabled;
        this.sessionFlag = sessionFlag;
        this.foreground = foreground;
        this.extraInfo = extraInfo;
    }

    public static ReportInfo empty() {
        return new ReportInfo(null, null, null, null, false, false, false, "");
    }

    /**
     * Returns null when the context, the config or its app id is missing, but an empty instance
     * when nothing is stored. Whatever the preference store returns is cached, even an empty
     * value, and an empty cached value is treated as a miss on the next call.
     */
    public static ReportInfo load(Context context, ReportConfig key) {
        if (context == null || key == null || TextUtils.isEmpty(key.getAppId())) {
            return null;
        }

        String v2 = infoCache.get(key.getAppId());
        if (!TextUtils.isEmpty(v2)) {
            return ReportInfo.parse(v2);
        }

        String vv = "INFO_KEY" + key.getAppId();
        String s1 = NativeLibLoader.getPref(context, getCacheKeyPrefix(), vv);
        infoCache.put(key.getAppId(), s1);
        return ReportInfo.parse(s1);
    }

    public static String cacheKeyPrefix = "";
    /**
     * The name is computed once through Md5KtKt.md5 on a fixed string and then reused as the
     * preference file name by save, load and clear.
     */
    public static String getCacheKeyPrefix() {
        if (!TextUtils.isEmpty(cacheKeyPrefix)) {
            return cacheKeyPrefix;
        } else {
            cacheKeyPrefix = Md5KtKt.md5("f15cdcf9a06f9fb7f7c0d49ec3c22393", null);
            return cacheKeyPrefix;
        }
    }

    public static void clear(Context context, ReportConfig key) {
        if (context == null) {
            return;
        }

        // The memory entry is dropped first. The preference entry is then overwritten with an
        // empty string through the context's SharedPreferences, and commit writes it
        // synchronously.
        infoCache.remove(key.getAppId());
        String keyK = "INFO_KEY" + key.getAppId();
        if (TextUtils.isEmpty(keyK) || TextUtils.isEmpty(getCacheKeyPrefix())) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(getCacheKeyPrefix(), 0).edit();
        editor.putString(keyK, "");
        editor.commit();
    }

    public String getDeviceId() {
        return deviceId;
    }
}
