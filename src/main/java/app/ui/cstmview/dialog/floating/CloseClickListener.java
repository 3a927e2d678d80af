/*
 * Click handler that passes a tap to the floating view's PositionListener as onClose.
 */
package app.ui.cstmview.dialog.floating;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
   public final TxVideoFloatingView floatingView;

   public final void onClick(View view) {
      // The listener is read at click time, so one set later still applies; if none is set,
      // nothing happens.
      PositionListener listener = this.floatingView.positionListener;
      if(listener != null) listener.onClose();
   }

   public CloseClickListener(TxVideoFloatingView floatingView) {
      this.floatingView = floatingView;
   }
}
