package com.dorvinix.baselibrary.view.cstmview;

import app.base.ui.widget.RecordStateMarker;

/** Receives ScaleDetectorView's pinch zoom; the record screen's zoom listener implements it. */
public interface ScaleListener extends RecordStateMarker {
}
