/*
 * Pauses video playback when a broadcast arrives with either the audio-becoming-noisy action or
 * the alarm_alert action. The receiver is built with an ActivityWrapper and reaches the fragment
 * through that wrapper's this$0 field. It passes the fragment to the static pauseVideo call.
 */
package app.coroutine.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AudioNoisyAlarmReceiver extends BroadcastReceiver {
    public final ActivityWrapper this$0;

    public AudioNoisyAlarmReceiver(ActivityWrapper fragmentWrapper) {
        super();
        this.this$0 = fragmentWrapper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String str = "android.media.AUDIO_BECOMING_NOISY";
        String str2 = "alarm_alert";
        // A null context or intent fails the Kotlin non-null parameter check, which throws an
        // exception naming the parameter, so the throw after it is never reached.
        if (context != null) {
            if (intent != null) {
                String action = intent.getAction();
                // A null action, or any action other than the two strings, returns without
                // touching playback.
                if (action != null) {
                    int hashCode = action.hashCode();
                    // The action's hash picks which of the two strings to confirm with equals. An
                    // unrelated action that happens to share a hash still fails equals and returns
                    // without pausing.
                    if (hashCode != -549244379) {
                        if (hashCode == 394569198 && action.equals(str2)) {
                            DouyinFragment.pauseVideo(this.this$0.this$0);
                            return;
                        }
                        return;
                    } else if (action.equals(str)) {
                        DouyinFragment.pauseVideo(this.this$0.this$0);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "intent");
                throw null;
            }
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }
}
