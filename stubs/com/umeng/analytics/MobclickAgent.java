// Stand-in for Umeng's MobclickAgent: no analytics server here; the signed-in profile is kept in process.
package com.umeng.analytics;

public final class MobclickAgent {
    private static String provider;
    private static String userId;

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String id) {
        onProfileSignIn("_adhoc", id);
    }

    public static void onProfileSignIn(String signInProvider, String id) {
        provider = signInProvider;
        userId = id;
    }

    public static void onProfileSignOff() {
        provider = null;
        userId = null;
    }
}
