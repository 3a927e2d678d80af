/*
 * Declares hooks for play, show, hide and x, y position changes.
 */
package app.ui.cstmview.dialog.floating;

public interface FloatingViewListener {
   void onPlay();

   void onPositionChanged(int x, int y);

   void onShow();

   void onHide();
}
