/*
 * Handles the result of sending a reply from ReplyDialog. It first starts dismissing the loading
 * dialog. On a non-null message it shows a success toast, then hands the message to the popup's
 * submit callback when one is set. A null message only dismisses the dialog, and the string
 * argument is never read.
 */
package app.leavemsg.ui;

import android.app.Application;

import com.dorvinix.user.model.UserMessageModel;

import java.lang.reflect.InvocationTargetException;

import app.holder.AppHolder;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

/**
 * 回复结果处理器
 */
public final class ReplyResultHandler extends Lambda<Unit> implements Function2<UserMessageModel.ActivityMessage, String, Unit> {
    public final ReplyDialog dialog;

    public ReplyResultHandler(ReplyDialog replyDialog) {
        super(2);
        this.dialog = replyDialog;
    }

    @Override
    public Unit invoke(@Nullable UserMessageModel.ActivityMessage activityMessage, @Nullable String str) {
        // Dismissal comes before the result check, so the loading dialog closes whether the reply
        // succeeded or not; this handler is passed to DismissRunnable for dismissWith.
        this.dialog.loadingDialog.dismissWith(new DismissRunnable(this));
        if (activityMessage != null) {
            // AppHolder.application is preferred. When it is null, the application is looked up
            // reflectively, and a null or failed lookup ends in a NullPointerException, so the
            // toast is never shown with a null context.
            Application application = AppHolder.application;
            if (application == null) {
                // 未初始化时通过 ActivityThread 取当前 Application
                try {
                    Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    Object currentThread = activityThread.getMethod("currentActivityThread").invoke(null);
                    Object currentApplication = activityThread.getMethod("getApplication").invoke(currentThread);
                    if (currentApplication == null) {
                        throw new NullPointerException("u should init 'KT Utils Code' first");
                    }
                    application = (Application) currentApplication;
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                        | ClassNotFoundException e) {
                    e.printStackTrace();
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
            }
            AppUtils.showToast(application, "回复成功");
            // The callback is optional: when it is absent the reply still counts as successful and
            // only the toast appears.
            Function1<UserMessageModel.ActivityMessage, Unit> onReplySuccess = this.dialog.popup.submitCallBack;
            if (onReplySuccess != null) {
                onReplySuccess.invoke(activityMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
