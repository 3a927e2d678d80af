package com.dorvinix.baselibrary.view.cstmview.player;

import app.ui.cstmview.dialog.floating.FloatingViewMarker;

/**
 * Taps on the pause overlay: its play button and its full-screen button.
 */
public interface OnVideoPauseControllViewListener extends FloatingViewMarker {
    void onPlayClick();

    void onFullScreenClick();
}
