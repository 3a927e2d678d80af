// Stand-in for MobPush: there is no push server here; the device alias is kept in process, and openNotification does what tapping a pushed notification does.
package com.mob.pushsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobPush {
    private static String alias;
    private static final List<MobPushReceiver> receivers = new ArrayList<>();

    private MobPush() {
    }

    public static void deleteAlias() {
        alias = null;
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    /** The user opens a pushed notification: each receiver hears it. */
    public static void openNotification(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
            receiver.onNotifyMessageOpenedReceive(context, message);
        }
    }
}
