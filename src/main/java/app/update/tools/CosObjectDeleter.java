/*
 * Two-argument callback that, when its first argument is a non-null FileSignModel, deletes the
 * parent DeleteTask's file paths from Tencent COS in one quiet batch request. It builds session
 * credentials from the model's app info and pairs them with the service config held lazily by the
 * task's worker. It then creates a CosXmlService on an Application context, resolved either
 * directly or by reflection. The delete runs asynchronously and reports to a
 * DeleteCosResultListener. The second argument is never read, and a null first argument returns
 * Unit without doing anything.
 */
package app.update.tools;

import kotlin.collections.CollectionsKt;
import app.cos.upload.SessionCredentialProvider;
import app.holder.AppHolder;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.app.Application;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.model.object.DeleteMultiObjectRequest;
import com.dorvinix.baselibrary.model.FileSignModel;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class CosObjectDeleter extends Lambda implements Function2 {
    /**
     * Supplies both the worker whose COS config is used and the collection of paths to delete.
     */
    public final DeleteTask parentTask;

    @Override
    public Object invoke(Object first, Object second) {
        FileSignModel fileSignModel = (FileSignModel) first;
        if (fileSignModel != null) {
            Application appContext = AppHolder.application;
            // 未初始化时通过反射获取当前 Application
            resolve: {
                if (appContext == null) {
                    try {
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                        Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                        if (app == null) {
                            throw new NullPointerException("u should init 'KT Utils Code' first");
                        }
                        appContext = (Application) app;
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
                    // Reaching this line means reflection failed or returned null; the exception
                    // leaves invoke before any COS object is built.
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
            }
            // The Lazy creates the config on its first getValue and returns that same instance on
            // later calls.
            Lazy cosXmlServiceConfigDelegate = parentTask.worker.getCosXmlServiceConfigDelegate();
            CosXmlServiceConfig cosXmlServiceConfig = (CosXmlServiceConfig) cosXmlServiceConfigDelegate.getValue();
            String tmpSecretId = fileSignModel.getAppInfo().getCredentials().getTmpSecretId();
            String tmpSecretKey = fileSignModel.getAppInfo().getCredentials().getTmpSecretKey();
            String sessionToken = fileSignModel.getAppInfo().getCredentials().getSessionToken();
            long startTime = fileSignModel.getAppInfo().getStartTime();
            long expiredTime = fileSignModel.getAppInfo().getExpiredTime();
            // The temporary id, key, token and validity window are passed to the provider exactly
            // as the model carries them.
            SessionCredentialProvider credentialProvider = new SessionCredentialProvider(tmpSecretId,
                    tmpSecretKey, sessionToken, startTime, expiredTime);
            CosXmlService cosXmlService = new CosXmlService(appContext, cosXmlServiceConfig, credentialProvider);
            // toList copies the task's paths into a new list, so later changes to
            // parentTask.filePaths do not alter this request.
            List filePaths = CollectionsKt.toList(parentTask.filePaths);
            DeleteMultiObjectRequest deleteMultiObjectRequest =
                    new DeleteMultiObjectRequest("example-storage-YOUR_APP_ID", filePaths);
            // Quiet mode makes COS list only the objects that failed to delete in its response.
            deleteMultiObjectRequest.setQuiet(true);
            try {
                cosXmlService.deleteMultiObjectAsync(deleteMultiObjectRequest, new DeleteCosResultListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    public CosObjectDeleter(DeleteTask parentTask) {
        super(2);
        this.parentTask = parentTask;
    }
}
