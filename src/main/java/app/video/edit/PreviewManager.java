/*
 * Holds video preview state for the app in one lazily created instance: an editor, the video info,
 * thumbnails and a list of preview callbacks. previewListener turns the editor's millisecond
 * progress into whole seconds and passes it and finish events to every registered callback.
 * Callbacks are added, removed, iterated and cleared only while holding the list's lock. release
 * detaches the listener from the editor and empties both lists.
 */
package app.video.edit;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;

/***************************************************
 * des:预览管理器
 */
public class PreviewManager {
    /**
     * Volatile with the double check in getInstance, so other threads see a fully built instance.
     */
    public static volatile PreviewManager instance;
    public TXVideoEditer editer;
    public TXVideoEditConstants.TXVideoInfo videoInfo;  // 视频信息
    public List<Thumbnail> thumbnails = new ArrayList<>();
    public List<PreviewCallback> callbacks = new ArrayList<>();

    public static PreviewManager getInstance() {
        if (instance == null) {
            synchronized (PreviewManager.class) {
                // The second check inside the lock keeps two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new PreviewManager();
                }
            }
        }
        return instance;
    }

    public void release() {
        if (editer != null) {
            // The listener is detached before the editor reference is dropped, so that editor
            // stops calling back into this manager.
            editer.setTXVideoPreviewListener(null);
            editer = null;
        }
        thumbnails.clear();
        synchronized (callbacks) {
            callbacks.clear();
        }
    }

    public void onTimeChanged(long startTime, long endTime) {
    }

    // 视频预览监听器，把进度（秒）和结束事件分发给回调
    public TXVideoEditer.TXVideoPreviewListener previewListener = new TXVideoEditer.TXVideoPreviewListener() {

        @Override
        public void onPreviewProgress(int timeMS) {
            // Integer division truncates, so 2999 ms reports 2 seconds.
            int time = timeMS / 1000;
            synchronized (callbacks) {
                for (PreviewCallback callback : callbacks) {
                    callback.onProgress(time);
                }
            }
        }

        @Override
        public void onPreviewFinished() {
            synchronized (callbacks) {
                for (PreviewCallback callback : callbacks) {
                    callback.onFinished();
                }
            }
        }
    };


    public void addCallback(PreviewCallback callback) {
        // 添加回调接口
        synchronized (callbacks) {
            // A callback already present is skipped, so each event reaches it once.
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }
    }

    public void removeCallback(PreviewCallback callback) {
        // 移除回调接口
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    /**
     * Gets progress in whole seconds and a finish signal, called while the list's lock is held.
     */
    public interface PreviewCallback {
        void onProgress(int currentTime);
        void onFinished();
    }

    public class Thumbnail {
        public Thumbnail(long start, Bitmap bitmap) {
        }
    }
}
