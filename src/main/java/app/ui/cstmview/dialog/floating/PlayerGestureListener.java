/*
 * Gesture handler for a pause-control view. When the view is not paused, a confirmed single tap
 * reaches the player view's onVideoClick through the controller listener.
 */
package app.ui.cstmview.dialog.floating;

import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dorvinix.baselibrary.view.cstmview.player.TxPlayerView;
import com.dorvinix.baselibrary.view.cstmview.player.VideoPauseControllView;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final VideoPauseControllView owner;

   public boolean onSingleTapConfirmed(MotionEvent e) {
      Intrinsics.checkNotNullParameter(e, "e");
      VideoPauseControllView pauseView = this.owner;

      // Taps are ignored while paused.
      if(!pauseView.pauseStatus) {
         FloatingViewMarker listener = pauseView.controllerListener;
         // The listener is typed as the marker interface and cast here, so any other
         // implementation throws ClassCastException.
         if(listener != null)((TxPlayerView.ControllerListener) listener).playerView.onVideoClick();
      }

      return false;
   }

   public boolean onDown(MotionEvent e) {
      Intrinsics.checkNotNullParameter(e, "e");
      // GestureDetector only goes on to confirm single taps when onDown returns true.
      return true;
   }

   public PlayerGestureListener(VideoPauseControllView owner) {
      this.owner = owner;
   }

}
