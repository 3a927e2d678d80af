/*
 * Pauses the fragment's video when the phone starts ringing, reaching the fragment through the
 * CallOwner's this$0 field.
 */
package app.coroutine.tasks;

import android.telephony.PhoneStateListener;

public final class CallStateListener extends PhoneStateListener {
    public final CallOwner this$0;

    public CallStateListener(CallOwner fragmentWrapper) {
        super();
        this.this$0 = fragmentWrapper;
    }

    @Override
    public void onCallStateChanged(int i, String str) {
        super.onCallStateChanged(i, str);
        // 1 is the ringing state
        if (i == 1) {
            // Any other call state leaves playback as it is.
            DouyinFragment.pauseVideo(this.this$0.this$0);
        }
    }
}
