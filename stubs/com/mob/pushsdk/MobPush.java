// Stand-in for MobPush: there is no push server here; the device alias is kept in process.
package com.mob.pushsdk;

public final class MobPush {
    private static String alias;

    private MobPush() {
    }

    public static void deleteAlias() {
        alias = null;
    }
}
