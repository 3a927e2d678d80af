/*
 * Logs whatever the push SDK reports back, under the MobPush tag, through one shared instance.
 */
package app.im.provider;

import app.core.Logger;

import com.mob.pushsdk.MobPushCallback;

public final class PushCallback<T> implements MobPushCallback {
    public static final PushCallback INSTANCE = new PushCallback();

    @Override
    public void onCallback(Object t) {
        Logger.log((String) t, "MobPush");
    }
}
