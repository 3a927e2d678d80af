/*
 * Error handler for the reply request: it dismisses the loading popup, then shows the error
 * message as a toast. The application for the toast comes from AppHolder or, if that is empty,
 * from the framework's ActivityThread by reflection.
 */
package app.leavemsg.ui;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

import app.api.error.ApiException;
import app.holder.AppHolder;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyErrorAction extends Lambda implements Function1 {

    public final ReplyDialog owner;

    @Override
    public Object invoke(Object p1) {

        ApiException it = (ApiException)p1;

        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        // The loading popup is dismissed first, so the overlay is gone even if the application
        // lookup below throws.
        owner.loadingDialog.dismiss();
        Application application = AppHolder.application;
        // Without an initialised holder, fall back to the running application via ActivityThread
        if (application == null) {
            Object current = null;
            try {
                // Any reflection failure is printed and leaves current null.
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
                current = activityThread.getMethod("getApplication").invoke(thread);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            // When both sources fail, a NullPointerException is thrown and the error message is
            // not shown, though the loading popup is already gone.
            if (current == null) {
                throw new NullPointerException("u should init 'KT Utils Code' first");
            }
            application = (Application) current;
        }
        // The toast shows the server or client message carried by the ApiException as it is.
        AppUtils.showToast(application, (CharSequence) it.message);

        return Unit.INSTANCE;
    }

    public ReplyErrorAction(ReplyDialog replyDialog){
        super(1);
        owner = replyDialog;
    }
}
