/*
 * Reads and writes string values scoped to a report config's app id, with an in-memory map in
 * front of the preference store reached through NativeLibLoader. Writes go to both the map and the
 * store, and reads check the map before falling back to the store.
 */
package app.crashreport.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import app.text.StringUtils;

/**
 * Access preferences easily.
 */
public final class PrefsStore {
    /**
     * Keyed by app id followed by key, while the stored preference key is key followed by app id:
     * for key "k" and app id "a" the map uses "ak" and the store uses "ka".
     */
    public static HashMap<String, String> cache = new HashMap<String, String>();
    private static final String PREF_NAME = "d7afbc6a38848a6801f6e449f3ec8e53";

    public static String getKeyValue(Context context, ReportConfig info, String key) {
        if (info == null || TextUtils.isEmpty(info.getAppId())) {
            return null;
        }

        String vv = cache.get(info.getAppId() + key);
        // An empty cached value counts as a miss, so a stored empty string is read again from the
        // preference store on each call.
        if (!TextUtils.isEmpty(vv)) {
            return vv;
        } else {
            String s_KEY = StringUtils.newBuilderFromString(key).append(info.getAppId()).toString();
            String s1 = NativeLibLoader.getPref(context, PREF_NAME, s_KEY);
            return s1;
        }
    }

    public static void putKeyValue(Context context, ReportConfig info, String key, String value) {
        if (info == null || TextUtils.isEmpty(info.getAppId())) {
            return;
        }

        String keyK = StringUtils.newBuilderFromString(key).append(info.getAppId()).toString();
        cache.put(info.getAppId() + key, value);
        NativeLibLoader.putPref(context, PREF_NAME, keyK, value);
    }
}
