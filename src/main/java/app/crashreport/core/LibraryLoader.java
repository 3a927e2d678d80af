/*
 * Loads a native library either from a downloaded copy through SoLibraryLoader or from the app's
 * own libraries through System.loadLibrary. load takes the fallback path whenever any input is
 * missing, versions are absent or equal, shouldDownload is false or the SDK versions are
 * incompatible, and returns false then even if the fallback succeeded, so its true result comes
 * only from the downloaded path. InstanceHolder provides one shared instance.
 */
package app.crashreport.core;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class LibraryLoader {

    public static final class InstanceHolder {
        public static LibraryLoader INSTANCE = new LibraryLoader((byte) 0);
    }

    /**
     * Holds the application context weakly so this long-lived instance does not keep it reachable.
     */
    public WeakReference<Context> contextRef;

    public SoLibraryLoader soLoader = new SoLibraryLoader();

    public LibraryLoader(byte b) {
    }

    /**
     * Returns false for an empty name or when loading throws anything, including an unsatisfied
     * link error.
     */
    public static boolean loadLibrary(String name) {
        boolean result = false;
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            System.loadLibrary(name);
            result = true;
            return true;
        } catch (Throwable t) {
            return result;
        }
    }

    /**
     * Loads the downloaded library when its version applies; otherwise falls back to the bundled one.
     */
    public boolean load(Context context, LoadConfig loadConfig, AppInfo info, String filename) {
        boolean loaded = false;
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        if (loadConfig == null || info == null || context == null) {
            loadLibrary(filename);
            return false;
        } else if (TextUtils.isEmpty(loadConfig.getBaseVersion()) || TextUtils.isEmpty(loadConfig.version) || loadConfig.version.equals(loadConfig.getBaseVersion())) {
            loadLibrary(filename);
            return false;
        } else if (!DownloadTask.shouldDownload(loadConfig)) {
            loadLibrary(filename);
            return loaded;
        } else if (!Validator.isCompatible(loadConfig.version, info.sdkVersion)) {
            loadLibrary(filename);
            return loaded;
        } else {
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                // When the application context is null, the earlier reference, possibly null, is
                // kept and passed to the loader.
                this.contextRef = null;
                this.contextRef = new WeakReference<>(context.getApplicationContext());
            }
            return this.soLoader.loadSo(this.contextRef != null ? (Context) this.contextRef.get() : null, loadConfig, info, filename);
        }
    }
}
