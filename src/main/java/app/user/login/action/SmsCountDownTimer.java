/*
 * Runs a 60-second countdown on a code button. On each tick it marks the view checked and shows
 * the whole seconds left followed by S. On finish it unchecks the view and sets its label back to
 * the fixed text. The view is held weakly, so once it has been collected both callbacks skip the
 * update.
 */
package app.user.login.action;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.dorvinix.baselibrary.view.cstmview.CheckableTextView;

import java.lang.ref.WeakReference;

public final class SmsCountDownTimer extends CountDownTimer {
    public final WeakReference<CheckableTextView> viewRef;

    @Override
    public void onFinish() {
        CheckableTextView view = this.viewRef.get();
        if (view != null) {
            view.setChecked(false);
            view.setText("获取验证码");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        CheckableTextView view = this.viewRef.get();
        if (view != null) {
            view.setChecked(true);
            // Integer division drops the remainder: 59,400 ms left shows as 59S.
            view.setText(millisUntilFinished / 1000L + "S");
        }
    }

    public SmsCountDownTimer(CheckableTextView view) {
        // 60 second countdown, ticking once per second
        super(60000L, 1000L);
        this.viewRef = new WeakReference<>(view);
    }
}
