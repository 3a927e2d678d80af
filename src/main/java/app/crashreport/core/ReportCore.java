/*
 * Process-wide holder for the application context, a KeyStore of configs and a Sender. register
 * stores the context and saves the config only when DownloadTask says it needs a download, then
 * attaches the shared callback to that config's MapLog. sendPending hands the stored configs to
 * the Sender. Context setting goes through ReportCoreHolder.singleton, so the context set by
 * register or attachContext is the one later used by sendPending and checkPending.
 */
package app.crashreport.core;

import android.content.Context;

import java.util.List;

public class ReportCore {
    public String appSecret = "9B227964B66635D0FC945C82FFA39DFA";
    public KeyStore keyStore = new KeyStore(appSecret);
    public volatile Sender sender = new Sender();
    public Context appContext;

    public final void setAppContext(Context context) {
        if (context == null) {
            return;
        }

        appContext = context.getApplicationContext();
    }

    public MapLog.Callback callback = new MapLog.Callback() {
    };

    public void attachContext(Context context) {
        ReportCoreHolder.singleton.setAppContext(context);
    }

    public static final class ReportCoreHolder {
        public static ReportCore singleton = new ReportCore();
    }

    public void register(Context context, ReportConfig key) {
        ReportCoreHolder.singleton.setAppContext(context);

        // Only configs that pass this check are added to the store, which is what sendPending
        // later loads and sends for.
        boolean shouldDownload = DownloadTask.shouldDownload(key);
        if (shouldDownload) {
            keyStore.save(context, key);
        }

        try {
            // MapLog setup errors are printed and dropped, so registration still counts as done.
            MapLog.getInstance(context, key).setCallback(ReportCoreHolder.singleton.callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until register or attachContext has set a context, and any failure inside the
     * sender is dropped.
     */
    public void sendPending(String tid) {
        if (appContext == null) {
            return;
        }

        List<ReportConfig> keys = keyStore.load(appContext);
        try {
            sender.send(appContext, keys);
        } catch (Throwable ignored) {
        }
    }

    public boolean checkPending(String tid, String cid) {
        return sender.checkPending(appContext, tid, cid);
    }
}
