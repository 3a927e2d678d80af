/*
 * An OkHttp callback that, whether the call fails or returns a response, hands the request's url
 * and tag to the ResultDispatcher's onRequestFinished.
 */
package app.dns;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

public class RequestFinishedCallback implements Callback {

    public final ResultDispatcher dispatcher;
    public final String tag, url;

    // Failure and response both report the finished request the same way.
    @Override
    public void onFailure(final Call call, final IOException e) {
        dispatcher.onRequestFinished(url, tag);
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        // The response body is never read here, so it is closed to release the response's
        // resources before the dispatcher is told.
        response.close();
        dispatcher.onRequestFinished(url, tag);
    }

    public RequestFinishedCallback(final ResultDispatcher dispatcher, final String url, final String tag) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.tag = tag;
    }
    
}
