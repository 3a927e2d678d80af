// Stand-in for LiteAV's TXVideoEditer: no codecs here; playback is timed on the main thread without pictures, and generating copies the source file to the output unchanged.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TXVideoEditer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private TXVideoEditConstants.TXPreviewParam previewParam;
    private TXVideoPreviewListener previewListener;
    private TXVideoGenerateListener generateListener;
    private int bitrate;
    private long cutStart;
    private long cutEnd;
    private long playStart;
    private long playEnd;
    private long playedFrom;
    private long position;
    private boolean playing;
    private Thread generating;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = playEnd;
            if (previewListener != null) {
                // Progress is reported only once, at the end; LiteAV reports it repeatedly during
                // playback.
                previewListener.onPreviewProgress((int) playEnd);
                previewListener.onPreviewFinished();
            }
        }
    };

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int time);

        void onPreviewFinished();
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public TXVideoEditer(Context context) {
    }

    /** Returns 0 when the file is there to edit, -1 otherwise. */
    public int setVideoPath(String path) {
        videoPath = path;
        return path != null && new File(path).isFile() ? 0 : -1;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        previewParam = param;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        previewListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    /** Plays from start to end (ms): the finish is reported once that time has passed. */
    public void startPlayFromTime(long start, long end) {
        handler.removeCallbacks(finish);
        playStart = start;
        playEnd = end;
        position = start;
        playing = end > start;
        if (playing) {
            playedFrom = System.currentTimeMillis();
            handler.postDelayed(finish, end - start);
        }
    }

    public void pausePlay() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(finish);
            position = Math.min(playEnd, position + System.currentTimeMillis() - playedFrom);
        }
    }

    public void resumePlay() {
        if (!playing && position < playEnd) {
            playing = true;
            playedFrom = System.currentTimeMillis();
            handler.postDelayed(finish, playEnd - position);
        }
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(finish);
        position = playStart;
    }

    /**
     * Only the position moves; LiteAV also shows the frame at that time in the preview view.
     */
    public void previewAtTime(long time) {
        stopPlay();
        position = time;
    }

    /**
     * Stored but unused; LiteAV encodes the output at this bitrate.
     */
    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * The range is only stored: generateVideo copies the whole source, whereas LiteAV's output
     * keeps just the cut span.
     */
    public void setCutFromTime(long start, long end) {
        cutStart = start;
        cutEnd = end;
    }

    /** Copies the source to outputPath on a worker thread and reports on the main thread. */
    public void generateVideo(int resolution, final String outputPath) {
        // The resolution argument is ignored, unlike LiteAV, which scales the output to it;
        // progress arrives only as 1, on success.
        final String source = videoPath;
        generating = new Thread(() -> {
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(outputPath)) {
                byte[] buffer = new byte[64 * 1024];
                for (int read; (read = in.read(buffer)) > 0 && !Thread.currentThread().isInterrupted(); ) {
                    out.write(buffer, 0, read);
                }
                result.retCode = Thread.currentThread().isInterrupted()
                        ? TXVideoEditConstants.GENERATE_RESULT_FAILED : TXVideoEditConstants.GENERATE_RESULT_OK;
            } catch (IOException e) {
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = e.getMessage();
            }
            handler.post(() -> {
                if (generateListener != null) {
                    if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                        generateListener.onGenerateProgress(1f);
                    }
                    generateListener.onGenerateComplete(result);
                }
            });
        });
        generating.start();
    }

    public void cancel() {
        if (generating != null) {
            generating.interrupt();
            generating = null;
        }
    }

    public void release() {
        stopPlay();
        cancel();
        previewListener = null;
        generateListener = null;
    }
}
