// Stand-in for LiteAV's TXVideoEditConstants: editor settings and results.
package com.tencent.ugc;

import android.widget.FrameLayout;

public final class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    private TXVideoEditConstants() {
    }

    public static final class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static final class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }

    /**
     * LiteAV's info also carries fps, bitrate and more.
     */
    public static final class TXVideoInfo {
        public long duration;
        public int width;
        public int height;
    }
}
