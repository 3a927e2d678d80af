/*
 * Handles a successful video-sign request from VideoUploadTask. With a sign model, it resets the
 * shared VideoUploader state, resolves an Application, registers the task's listener and launches
 * UploadVideoToUgcCoroutine in the task's scope with the paths, user id and model. Without a
 * model, it only calls the listener's onStart.
 */
package app.upload;

import android.app.Application;

import app.holder.AppHolder;
import app.upload.video.UploadVideoToUgcCoroutine;
import app.upload.video.VideoUploadListener;
import app.upload.video.VideoUploader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.AppUtils;

import com.tencent.ugc.TXVideoEditer;
import com.dorvinix.baselibrary.model.VideoSignModel;

import java.lang.reflect.InvocationTargetException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class VideoUgcUploadAction extends Lambda implements Function2 {
    public final VideoUploadTask task;

    @Override
    public Object invoke(Object p1, Object p2) {
        VideoSignModel model = (VideoSignModel) p1;
        String s = (String) p2;
        VideoUploadTask current = this.task;
        if (model == null) {
            current.callback.onStart();
        } else {
            CoroutineScope scope = current.scope;
            String userId = AppUtils.getUserId();
            VideoUploadTask source = this.task;
            String videoPath = source.videoPath;
            String coverPath = source.coverPath;
            VideoUploadListener callback = source.callback;
            // Every value the coroutine needs is checked first, so a missing one fails before any
            // shared uploader state is touched.
            if (scope == null) {
                Intrinsics.checkNotNullParameter(null, "$this$uploadVideoToUGC");
                throw null;
            }
            if (userId == null) {
                Intrinsics.checkNotNullParameter(null, "userId");
                throw null;
            }
            if (videoPath == null) {
                Intrinsics.checkNotNullParameter(null, "videoPath");
                throw null;
            }
            if (coverPath == null) {
                Intrinsics.checkNotNullParameter(null, "coverPath");
                throw null;
            }
            if (callback == null) {
                Intrinsics.checkNotNullParameter(null, "callback");
                throw null;
            }
            // Drop any previous upload before starting a new one
            VideoUploader.uploadCallback = null;
            TXVideoEditer editer = VideoUploader.videoEditer;
            if (editer != null) {
                // Cancel runs before release so that an edit in progress stops before its
                // resources are freed. The field is then cleared so the next upload starts empty.
                editer.cancel();
                editer.release();
            }
            VideoUploader.videoEditer = null;
            Application application = AppHolder.application;
            // Leaving this block by break means an Application was found. A caught reflection
            // error falls through to the throw below.
            lookup: {
                if (application == null) {
                    // Fall back to the Application held by the current ActivityThread
                    try {
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                        Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                        // A null result is treated the same as a failed lookup.
                        if (app == null) {
                            throw new NullPointerException("u should init 'KT Utils Code' first");
                        }
                        application = (Application) app;
                        break lookup;
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Reached only when reflection failed; the stack trace has already been
                    // printed.
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
            }
            // The listener is registered only after the Application is resolved, so a failed
            // lookup leaves uploadCallback null from the reset above.
            VideoUploader.uploadCallback = callback;
            // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own
            // context, unlike the file upload, which switches to the IO dispatcher.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadVideoToUgcCoroutine(scope, coverPath, application, videoPath, userId, model, null));
        }
        return Unit.INSTANCE;
    }

    public VideoUgcUploadAction(VideoUploadTask p1) {
        super(2);
        this.task = p1;
    }
}
