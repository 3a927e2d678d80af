/*
 * Adds the stored login token as the Authorization header on outgoing requests, unless a request
 * carries the marker header tokenType with the value no. Marked requests are rebuilt with the same
 * URL, method, body and tags but without the marker, and are sent without a token.
 */
package app.api.error;



import app.util.AppUtils;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain == null) {
            Intrinsics.checkNotNullParameter(null, "chain");
            throw null;
        } else {
            // The cast requires the chain to be a RealInterceptorChain, and any other Chain throws
            // ClassCastException.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            // Intrinsics.areEqual is null-safe, so a request without the header, or with any value
            // other than no, takes the token branch and keeps its tokenType header.
            if (Intrinsics.areEqual(request.header("tokenType"), "no")) {
                if (request == null) {
                    Intrinsics.checkNotNullParameter(null, "request");
                    throw null;
                } else {
                    new LinkedHashMap<>();

                    //这里就是复制请求的重要方法，分别复制这几个Request属性
                    HttpUrl url = request.url();
                    String method = request.method();
                    RequestBody body = request.body();
                    // Tags are copied into a new mutable map before toImmutableMap wraps them for
                    // the rebuilt request.
                    Map tags = request.getTags$okhttp().isEmpty() ? new LinkedHashMap<>()
                            : kotlin.collections.MapsKt.toMutableMap(request.getTags$okhttp());
                    //将原始的header 转化为 Builder 对象
                    Headers.Builder headersBuilder = request.headers().newBuilder();
                    //在需要忽略的接口中去掉用于标识的字段名
                    headersBuilder.removeAll("tokenType");

                    if (url == null) {
                        throw new IllegalStateException("url == null".toString());
                    } else {
                        Headers headers = headersBuilder.build();
                        Map immutableTags = okhttp3.internal.Util.toImmutableMap(tags);
                        return realChain.proceed(new Request(url, method, headers, body, immutableTags));
                    }
                }
            } else {
                // 默认偏好文件
                String resultTokenVoString = AppUtils.getSharedPreferences().getString("login_online_token", "");
                if (resultTokenVoString == null) {
                    resultTokenVoString = "";
                }

                // A blank or absent token sends the request unchanged. Otherwise header() replaces
                // any Authorization value already present.
                return StringsKt.isBlank(resultTokenVoString)
                        ? realChain.proceed(request)
                        : realChain.proceed(
                                (new Request.Builder(request)).method(request.method(), request.body())
                                        .header("Authorization", resultTokenVoString).build());
            }
        }
    }
}
