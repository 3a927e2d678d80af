package app.click;

import app.widget.event.listener.ResultListener;

import O0000oOo.O000O0oo.O00000Oo.Function2;

public final class CommentAdapter implements ResultListener {
    public final Function2 body;

    public CommentAdapter(Function2 body) {
        this.body = body;
    }
}
