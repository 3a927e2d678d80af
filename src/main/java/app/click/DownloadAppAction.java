/*
 * Function0 that starts a download of the app package described by a SysInfoModel. It resolves an
 * Application context, shows a toast, gives the model's Android download URL a scheme through
 * NumberFormat.convertAppUrl, and enqueues it with AppUpdateDownloader. The returned download id
 * is stored under "app_download_id" in the shared preferences obtained for the host activity.
 * Nothing is written if resolving the context throws.
 */
package app.click;

import app.holder.AppHolder;
import app.image.preview.BaseActivity;
import app.update.tools.AppUpdateDownloader;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvinix.baselibrary.room.model.SysInfoModel;

import java.lang.reflect.InvocationTargetException;

public final class DownloadAppAction extends Lambda implements Function0 {
    public final BaseActivity host;
    public final SysInfoModel model;

    @Override
    public Object invoke() {
        Application application = AppHolder.application;
        // 未初始化时通过反射获取当前 Application
        resolve: {
            if (application == null) {
                try {
                    // Reflection calls ActivityThread.currentActivityThread().getApplication(); a
                    // null result, or any of the four caught reflection failures, ends in a
                    // NullPointerException, so invoke never reaches the toast without a context.
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                    Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                    if (app == null) {
                        throw new NullPointerException("u should init 'KT Utils Code' first");
                    }
                    application = (Application) app;
                    // Leaving the labelled block here skips the fallback throw below once a
                    // context has been found.
                    break resolve;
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
        }
        AppUtils.showToast((Context) application, (CharSequence) "正在下载中...");
        long downloadId = AppUpdateDownloader.INSTANCE.enqueueDownload(NumberFormat.convertAppUrl(model.getAndroidDownloadUrl()));
        SharedPreferences.Editor editor = AppUtils.getSharedPreferences(host).edit();
        editor.putLong("app_download_id", downloadId);
        // apply queues the write to disk in the background instead of blocking this call.
        editor.apply();
        return Unit.INSTANCE;
    }

    public DownloadAppAction(BaseActivity host, SysInfoModel model) {
        super(0);
        this.host = host;
        this.model = model;
    }
}
