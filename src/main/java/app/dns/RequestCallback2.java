package app.dns;

import O0000oo.O0000O0o;
import O0000oo.O00000oo_2;
import O0000oo.O000O0o0;

import java.io.IOException;

/**
 * Reports each finished request to the dispatcher by url and tag; the outcome itself, error or
 * response, is never passed on.
 */
public class RequestCallback2 implements O0000O0o {

    public final ResultDispatcher dispatcher;
    public final String tag, url;

    // Failure and response both report the finished request the same way.
    @Override
    public void O000000o(final O00000oo_2 call, final IOException e) {
        dispatcher.onRequestFinished(url, tag);
    }

    @Override
    public void O000000o(final O00000oo_2 call, final O000O0o0 response) {
        dispatcher.onRequestFinished(url, tag);
    }

    public RequestCallback2(final ResultDispatcher dispatcher, final String url, final String tag) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.tag = tag;
    }
    
}
