/*
 * Receives close clicks and drag offsets from the floating video view.
 */
package app.ui.cstmview.dialog.floating;

/**
 * #点击关闭播放
 */
public interface PositionListener {
   void onClose();

   void onPositionChanged(int x, int y);

}
