/*
 * URL-decodes each OkHttp log line as UTF-8 and writes it at warning level under the tag okhttp. A
 * line that fails to decode prints a stack trace and is not logged.
 */
package app.api.error;

import android.util.Log;

import java.net.URLDecoder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }

        try {
            Log.w("okhttp", URLDecoder.decode(message, "utf-8"));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
