// Stand-in for MobSDK: keeps the application context it is started with.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
