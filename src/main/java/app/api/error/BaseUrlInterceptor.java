package app.api.error;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Inserts the "urlType" header value (default "api/") after the base URL
 * and drops that header before the request goes on.
 */
public final class BaseUrlInterceptor implements Interceptor {
    public final String baseUrl;

    public BaseUrlInterceptor(String baseUrl) {
        if (baseUrl == null) {
            Intrinsics.checkNotNullParameter(null, "baseUrl");
            throw null;
        }
        this.baseUrl = baseUrl;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        String str = "chain";
        if (chain != null) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            String str2 = request.url().toString();
            // Requests that fail the startsWith check against baseUrl go on untouched and keep any
            // urlType header.
            if (!StringsKt.startsWith(str2, baseUrl, false)) {
                return realChain.proceed(request);
            }
            String header = request.header("urlType");
            if (header == null) {
                // A missing urlType header falls back to "api/", so every matching request gets a
                // segment inserted.
                header = "api/";
            }
            String str3 = baseUrl;
            String replace = StringsKt.replace(str2, str3, "", false);
            StringBuilder sb = new StringBuilder();
            sb.append(str3);
            sb.append(header);
            // The new URL is baseUrl, then the header value, then what replace leaves of the old
            // URL.
            sb.append(replace);
            String sb2 = sb.toString();
            Request.Builder builder = new Request.Builder(request);
            // Keeps the original method and body on the rebuilt request.
            builder.method(request.method(), request.body());
            // The header is only a routing hint, so later interceptors and the server never see
            // it.
            builder.removeHeader("urlType");
            builder.url(sb2);
            return realChain.proceed(builder.build());
        }
        Intrinsics.checkNotNullParameter(null, str);
        throw null;
    }
}
