/*
 * A draggable floating video panel. It inflates its own layout and wires its close button to a
 * CloseClickListener. On ACTION_DOWN it stores the touch point both inside the view and on screen.
 * On each ACTION_MOVE it subtracts the in-view point from the new screen point, so the reported x,
 * y is where the view's top-left corner should go. The view never moves itself; the
 * PositionListener must reposition it.
 */
package app.ui.cstmview.dialog.floating;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dorvinix.baselibrary.R;

import java.util.HashMap;

public final class TxVideoFloatingView extends RelativeLayout {
   /**
    * Touch point inside this view at ACTION_DOWN. It is subtracted from screen coordinates so the
    * grabbed spot stays under the finger.
    */
   public float downX;
   public float downY;
   /**
    * Latest raw screen coordinates, updated on both down and move.
    */
   public float rawX;
   public float rawY;
   public PositionListener positionListener;
   /**
    * Lazily created map from view id to view, filled by getViewById.
    */
   public HashMap viewCache;

   @SuppressLint(
      value = {"ClickableViewAccessibility"}
   )
   public boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      int x;
      int y;
      // 0 is ACTION_DOWN and 2 is ACTION_MOVE. Any other action, such as ACTION_UP, only reaches
      // the return.
      switch(event.getAction()) {
      case 0:
         this.downX = event.getX();
         this.downY = event.getY();
         this.rawX = event.getRawX();
         this.rawY = event.getRawY();
         break;
      case 2:
         this.rawX = event.getRawX();
         this.rawY = event.getRawY();
         // Example: a finger at screen x 500 that grabbed the view 40 px in from its left edge
         // gives x = 460.
         x = (int)(this.rawX - this.downX);
         float offsetY = this.rawY - this.downY;
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         // An id of 0 means the dimension was not found, and then nothing is subtracted.
         int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
         // the status bar height is taken off so the offset is relative to the content area
         y = (int)(offsetY - (statusBarHeightId > 0 ? context.getResources().getDimensionPixelSize(statusBarHeightId) : 0));

         PositionListener listener = this.positionListener;
         if(listener != null) listener.onPositionChanged(x, y);
      }

      // Every event is consumed, so the whole gesture stays with this view.
      return true;
   }

   public final void setOnTxVideoFloatingViewListener(PositionListener positionListener) {
      Intrinsics.checkNotNullParameter(positionListener, "positionListener");
      this.positionListener = positionListener;
   }

   /**
    * A stored null reads as a miss, so an id that is not found is searched again on each call.
    */
   public View getViewById(int id) {
      if(viewCache == null) viewCache = new HashMap();
      View view = (View)viewCache.get(id);
      if (view == null) {
         view = findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }

   public final TXCloudVideoView getFloatVideoView() {
      TXCloudVideoView videoView = (TXCloudVideoView)this.getViewById(R.id.floatingVideoView);
      Intrinsics.checkNotNullExpressionValue(videoView, "floatingVideoView");
      return videoView;
   }

   // bit 2 of defaultsMask drops attrs, bit 4 resets defStyleAttr to 0
   public TxVideoFloatingView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      // attachToRoot is true, so the layout's views become children here before the close button
      // is looked up.
      LayoutInflater.from(context).inflate(R.layout.tx_video_floating_view, this, true);
      ((ImageView)this.getViewById(R.id.floatingClose)).setOnClickListener(new CloseClickListener(this));
   }
}
