// Stand-in for the NIM SDK's AudioRecorder: no microphone here, so a recording is an empty file in the cache whose length is the time between start and completion.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private File file;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        try {
            file = File.createTempFile("audio", recordType.getFileSuffix(), context.getCacheDir());
        } catch (IOException e) {
            file = null;
            callback.onRecordFail();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
    }

    /** Ends the recording: a cancelled one is deleted; one longer than the maximum (in seconds) reports that first. */
    public void completeRecord(boolean cancel) {
        if (file == null) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else {
            if (length >= maxDuration * 1000L) {
                callback.onRecordReachedMaxTime(maxDuration);
                length = maxDuration * 1000L;
            }
            callback.onRecordSuccess(file, length, recordType);
        }
        file = null;
    }
}
