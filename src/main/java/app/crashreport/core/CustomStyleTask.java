/*
 * Fetches a custom map style on a background pool and hands the data either to a callback, tagged
 * with this task's type, or to a map delegate. Both constructors create a CustomStyleRequest with
 * an empty path, so setStylePath must be called before execute() submits the task to
 * TaskExecutor's shared pool. run() does nothing when map networking is off; otherwise it requests
 * the style, delivers it, reports SDK info and clears the delegate's low-frame mode. Any error is
 * logged and never reaches the caller.
 */
package app.crashreport.core;

import android.content.Context;

import com.amap.api.maps.MapsInitializer;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import java.util.concurrent.ExecutorService;

public class CustomStyleTask implements Runnable {
    /**
     * Passed back with the loaded data; a value of 1 also makes the request's boolean flag true in
     * the callback constructor.
     */
    public int type = 0;
    public Context context;
    public StyleCallback callback;
    public CustomStyleRequest styleCache;
    public IAMapDelegate mapDelegate;

    public interface StyleCallback {

    }

    public void setStylePath(String stylePath) {
        if (this.styleCache != null) {
            this.styleCache.stylePath = stylePath;
        }
    }

    public void execute() {
        // With no pool the task is silently never run, and a rejected submission is only printed.
        ExecutorService execPool = TaskExecutor.getInstance().executor;
        if (execPool != null) {
            try {
                execPool.execute(this);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public CustomStyleTask(Context context, StyleCallback callback, int type) {
        this.context = context;
        this.callback = callback;
        this.type = type;
        if (this.styleCache == null) {
            this.styleCache = new CustomStyleRequest(this.context, "", type == 1);
        }
    }

    public CustomStyleTask(Context context, IAMapDelegate mapDelegate) {
        this.context = context;
        this.mapDelegate = mapDelegate;
        if (this.styleCache == null) {
            this.styleCache = new CustomStyleRequest(this.context, "");
        }
    }

    @Override
    public void run() {
        try {
            if (!MapsInitializer.getNetWorkEnable()) {
                // Returning here also skips the SDK info report and the low-frame reset below.
                return;
            }
            if (this.styleCache != null) {
                CustomStyleRequest.Response response = (CustomStyleRequest.Response) this.styleCache.request();
                if (response != null && response.data != null) {
                    // When both targets are set, only the callback receives the data.
                    if (this.callback != null) {
                        ((StyleLoader) this.callback).onStyleLoaded(response.data, this.type);
                    } else if (this.mapDelegate != null) {
                        this.mapDelegate.setCustomMapStyle(this.mapDelegate.getMapConfig().isCustomStyleEnable(), response.data);
                    }
                }
            }
            // Runs even when the request returned no data.
            MapLog.reportInfo(this.context, SdkInfo.getMapSdkInfo());
            if (this.mapDelegate != null) {
                this.mapDelegate.setRunLowFrame(false);
            }
        } catch (Throwable t) {
            MapLog.logException(t, "CustomStyleTask", "download customStyle");
            t.printStackTrace();
        }
    }
}
