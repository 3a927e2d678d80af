// Stand-in for LiteAV's TXUGCRecord: there is no camera here, so a preview shows nothing, a take is an empty file in the cache lasting as long as it was held, and zoom is unsupported.
package com.tencent.ugc;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXCloudVideoView previewView;
    private int homeOrientation;
    private int renderRotation;
    private boolean front;
    private File cacheDir;
    private long recordStart = -1;

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
            instance.cacheDir = context.getCacheDir();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        front = config.isFront;
        previewView = view;
        return 0;
    }

    public void stopCameraPreview() {
        previewView = null;
    }

    public void switchCamera(boolean isFront) {
        front = isFront;
    }

    public int startRecord() {
        if (recordStart >= 0) {
            return -1;
        }
        recordStart = SystemClock.elapsedRealtime();
        return 0;
    }

    /** Ends the take: its length goes to onRecordProgress, then its file to onRecordComplete. -1 when none runs. */
    public int stopRecord() {
        if (recordStart < 0) {
            return -1;
        }
        long duration = SystemClock.elapsedRealtime() - recordStart;
        recordStart = -1;
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        try {
            File file = new File(cacheDir, "TXUGC_" + System.currentTimeMillis() + ".mp4");
            file.createNewFile();
            result.videoPath = file.getAbsolutePath();
        } catch (IOException e) {
            result.retCode = -1;
            result.descMsg = e.getMessage();
        }
        if (listener != null) {
            // Both callbacks run inside stopRecord and progress comes once; LiteAV reports
            // progress repeatedly while recording.
            listener.onRecordProgress(duration);
            listener.onRecordComplete(result);
        }
        return 0;
    }

    /**
     * Takes are never added to this manager here, so its list stays empty; LiteAV's recorder adds
     * each recorded piece.
     */
    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public int getMaxZoom() {
        return 0;
    }

    public boolean setZoom(int value) {
        return false;
    }

    public void release() {
        stopCameraPreview();
        listener = null;
    }
}
