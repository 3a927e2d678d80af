/*
 * Holds logging settings with their defaults: on, console output, headers, borders, a single tag,
 * a "util" file prefix, verbose filters for console and file, and a stack depth of one. The
 * constructor builds defaultDir as a "log" folder under the application's cache directory. getDir
 * returns an explicitly set dir and otherwise falls back to defaultDir, and toString prints the
 * settings one per line.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.holder.AppHolder;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

public final class LogConfig {
    public String defaultDir = null;
    public String dir;
    public String filePrefix = "util";
    public boolean enabled = true;
    public boolean console = true;
    public boolean enabledByDefault = true;
    public String tag = "";
    public boolean head = true;
    public boolean border = true;
    public boolean singleTag = true;
    public LogFilter consoleFilter;
    public LogFilter fileFilter;
    public boolean file;
    public int stackDeep = 1;
    public int stackOffset;
    /**
     * -1 is the starting value; this class gives it no other meaning.
     */
    public int saveDays = -1;

    public LogConfig() {
        LogFilter logFilter = LogFilter.V;
        this.consoleFilter = logFilter;
        this.fileFilter = logFilter;
        // defaultDir starts null from its initializer, so this branch runs on every construction.
        if (this.defaultDir == null || StringsKt.isBlank(this.defaultDir)) {
            StringBuilder sb = new StringBuilder();
            boolean areEqual = Intrinsics.areEqual("mounted", (Object) Environment.getExternalStorageState());
            String str2 = "log";
            // The external cache dir is used only when storage reports "mounted" and the directory
            // is not null; otherwise the internal cache dir is used.
            if (areEqual && getApplication().getExternalCacheDir() != null) {
                File externalCacheDir = getApplication().getExternalCacheDir();
                sb.append(externalCacheDir.getPath());
            } else {
                File cacheDir = getApplication().getCacheDir();
                sb.append(cacheDir.getPath());
            }
            // The result is the cache path, a separator, "log" and a closing separator, so file
            // names can be appended directly.
            sb.append(Logger.fileSeparator);
            sb.append(str2);
            sb.append(Logger.fileSeparator);
            this.defaultDir = sb.toString();
        }
    }

    /**
     * The stored application, else the one of the current ActivityThread.
     */
    private static Application getApplication() {
        // Reflection on ActivityThread (currentActivityThread, then getApplication) is the
        // fallback when AppHolder.application is unset. Every reflection failure is printed and
        // then falls through to the same NullPointerException as a null result, so callers see one
        // kind of error.
        Application application = AppHolder.application;
        if (application != null) {
            return application;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init 'KT Utils Code' first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init 'KT Utils Code' first");
    }

    @Override
    public String toString() {
        // The filter name is looked up by the filter's value minus the value of V, so V maps to
        // index 0 of Logger.filters.
        return "switch: " + this.enabled + Logger.lineSeparator + "console: " + this.console + Logger.lineSeparator + "tag: " + this.tag + Logger.lineSeparator + "head: " + this.head + Logger.lineSeparator + "file: " + this.file + Logger.lineSeparator + "dir: " + getDir() + Logger.lineSeparator + "filePrefix: " + this.filePrefix + Logger.lineSeparator + "border: " + this.border + Logger.lineSeparator + "singleTag: " + this.singleTag + Logger.lineSeparator + "consoleFilter: " + Logger.filters[this.consoleFilter.getValue() - LogFilter.V.getValue()] + Logger.lineSeparator + "fileFilter: " + Logger.filters[this.fileFilter.getValue() - LogFilter.V.getValue()] + Logger.lineSeparator + "stackDeep: " + this.stackDeep + Logger.lineSeparator + "stackOffset: " + this.stackOffset + Logger.lineSeparator + "saveDays: " + this.saveDays + Logger.lineSeparator + "formatter: " + Logger.formatter;
    }

    /**
     * A dir set on this config takes precedence; while it is null, defaultDir is returned.
     */
    public final String getDir() {
        String str = this.dir;
        return str == null ? this.defaultDir : str;
    }
}
