package app.click;

import app.widget.event.listener.SelectListener;

public final class SelectListenerAdapter implements SelectListener {
    public final O0000oOo.O000O0oo.O00000Oo.O0000Ooo callback;

    public SelectListenerAdapter(O0000oOo.O000O0oo.O00000Oo.O0000Ooo callback) {
        this.callback = callback;
    }
}
