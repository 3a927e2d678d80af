package app.click;

import O0000oOo.Unit;
import O0000oOo.O000O0oo.O00000Oo.Function0;
import O0000oOo.O000O0oo.O00000o0.Lambda;

public final class ActionRunner extends Lambda implements Function0 {
    public final Function0 action;

    @Override
    public Object invoke() {
        Function0 target = action;
        if (target != null) {
            target.invoke();
        }
        return Unit.INSTANCE;
    }

    public ActionRunner(Function0 action) {
        super(0);
        this.action = action;
    }
}
