package app.im.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import java.util.Iterator;

import app.core.Logger;
import app.core.ActivityStack;

public final class PushReceiver implements MobPushReceiver {
    public PushReceiver() {
    }

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage it) {
        // Custom messages are only logged.
        Logger.log(String.valueOf(it));
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage it) {
        Logger.log("onNotifyMessageOpenedReceive", "ForegroundAppPushReceiver");
        if (it == null) {
            return;
        }

        // The link comes from the extras entry "mobpush_link_k" and is logged before use.
        String link = (String) it.getExtrasMap().get("mobpush_link_k");
        Logger.log(link);
        // A push without a link leaves the intents alone.
        if (link == null) {
            return;
        }

        // No activity is started here. The link only becomes the intent data of every live
        // activity whose simple class name is HomeTabActivity, the launcher.
        Iterator<Activity> iterator = ActivityStack.getAllActivity().iterator();

        while (true) {
            Activity activityStack;
            // Skips activities until the next HomeTabActivity, and returns once the stack is
            // exhausted.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                activityStack = iterator.next();
            } while (!"HomeTabActivity".equals(activityStack.getClass().getSimpleName()));

            Intent intentStack = activityStack.getIntent();
            intentStack.setData(Uri.parse(link));
        }
    }

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage it) {
        Logger.log("onNotifyMessageReceive", "ForegroundAppPushReceiver");
    }

    @Override
    public void onAliasCallback(Context context, String alias, int index, int error) {
    }

    @Override
    public void onTagsCallback(Context context, String[] tags, int index, int error) {
    }
}
