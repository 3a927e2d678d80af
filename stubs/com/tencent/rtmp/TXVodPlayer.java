// Stand-in for LiteAV's TXVodPlayer: nothing is decoded or shown; a started video plays for its length on the
// main thread's clock (the file's length where the platform can read it, else 15 s), reporting its begin and end.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoInfoReader;

public class TXVodPlayer {
    private static final long UNKNOWN_LENGTH = 15000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean loop;
    private boolean playing;
    private long length;
    private long position;
    private long resumedAt;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            position = 0;
            resumedAt = System.currentTimeMillis();
            if (loop) {
                handler.postDelayed(this, length);
            } else {
                playing = false;
            }
            event(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
    };

    public TXVodPlayer(Context context) {
    }

    /**
     * The view is ignored here, whereas LiteAV renders the video into it.
     */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Returns 0 once the video starts, -1 for an empty url. */
    public int startPlay(String url) {
        stopPlay(true);
        if (url == null || url.isEmpty()) {
            return -1;
        }
        String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
        long fileLength = TXVideoInfoReader.getInstance().getVideoFileInfo(path).duration;
        length = fileLength > 0 ? fileLength : UNKNOWN_LENGTH;
        position = 0;
        playing = true;
        resumedAt = System.currentTimeMillis();
        handler.postDelayed(end, length);
        // The begin event fires inside this call, before it returns; LiteAV sends it later, once
        // playback has started.
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(end);
            position += System.currentTimeMillis() - resumedAt;
        }
    }

    public void resume() {
        if (!playing && length > 0) {
            playing = true;
            resumedAt = System.currentTimeMillis();
            handler.postDelayed(end, Math.max(0, length - position));
        }
    }

    /**
     * clearLastFrame is ignored; LiteAV blanks the view when it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(end);
        playing = false;
        position = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void event(int event) {
        if (listener != null) {
            listener.onPlayEvent(this, event, new Bundle());
        }
    }
}
