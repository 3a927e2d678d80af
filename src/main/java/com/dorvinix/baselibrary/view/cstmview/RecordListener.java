package com.dorvinix.baselibrary.view.cstmview;

/** RecordButton's press and release: a take starts while the button is held and stops when it is let go. */
public interface RecordListener {
    void onRecordStart();

    void onRecordStop();
}
