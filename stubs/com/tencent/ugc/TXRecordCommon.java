// Stand-in for LiteAV's TXRecordCommon: the recorder's settings, result and listener.
package com.tencent.ugc;

import android.os.Bundle;

public final class TXRecordCommon {
    private TXRecordCommon() {
    }

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    /**
     * No coverPath field here, unlike LiteAV's result, which also names a cover image.
     */
    public static final class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
    }

    public static final class TXUGCCustomConfig {
        public int videoBitrate;
        public int videoGop;
        public int videoFps;
        public boolean isFront;
        public int minDuration;
        public int maxDuration;
        public boolean touchFocus;
        public boolean needEdit;
        public int videoResolution;
    }
}
