// Stand-in for LiteAV's TXUGCRecord: there is no camera here, so a preview shows nothing, nothing is recorded and zoom is unsupported.
package com.tencent.ugc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXCloudVideoView previewView;
    private int homeOrientation;
    private int renderRotation;
    private boolean front;

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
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

    /** Nothing is being recorded, so there is nothing to stop. */
    public int stopRecord() {
        return -1;
    }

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
