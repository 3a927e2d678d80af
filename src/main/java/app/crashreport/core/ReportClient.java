/*
 * Client entry point. init builds a ReportConfig from app credentials, channel and paths,
 * registers it with the shared ReportCore and saves it in this client's KeyStore. report then
 * flushes pending reports and passes the saved configs to ReportUtils to attribute and record a
 * native crash. init has to complete with a non-null context before report, because report reads
 * the context and config that init sets.
 */
package app.crashreport.core;

import android.content.Context;

import java.util.List;

public class ReportClient {
    public boolean autoSend = true;
    public String appKey = "4083DFD19C2EC4AE42387F9068D7EE28";
    public Context context;
    public KeyStore keyStore = new KeyStore(appKey);
    public ReportConfig reportInfo;

    /**
     * The app id is passed as both the first and the third builder argument. A ReportException
     * from the builder is swallowed, which leaves every field as it was.
     */
    public void init(Context context, boolean autoSend, String appId, String appSecret, String channel,
              String[] paths) {
        try {
            ReportConfig.Builder builder = new ReportConfig.Builder(appId, appSecret, appId);
            builder.setPaths(paths);
            builder.channel = channel;
            ReportConfig key = builder.build();
            // With a null context nothing is registered or saved, and autoSend keeps its earlier
            // value, which starts as true.
            if (context != null) {
                ReportCore.ReportCoreHolder.singleton.register(context, key);
                this.context = context.getApplicationContext();
                this.reportInfo = key;
                this.autoSend = autoSend;
                keyStore.save(this.context, key);
            }
        } catch (ReportException e) {
            // ignore
        }
    }

   /**
    * Pending reports go out through the shared ReportCore first; then this client's configs, saved
    * by init, are loaded for attributing the crash.
    */
   public void report(String tid, String cid) {
        ReportCore.ReportCoreHolder.singleton.sendPending(tid);
       List<ReportConfig> keys = keyStore.load(context);
       ReportUtils.ReportUtilsHolder.singleton.reportNativeCrash(context, tid, cid, keys, autoSend, reportInfo);
    }
}
