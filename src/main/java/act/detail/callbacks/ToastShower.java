/*
 * Shows a string as a toast on the activity reached through the holder's outer owner.
 */
package act.detail.callbacks;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastShower extends Lambda implements Function1 {
    public final OuterRefHolder holder;

    public ToastShower(OuterRefHolder o) {
        super(1);
        this.holder = o;
    }

    @Override
    public Object invoke(Object entity) {
        // The argument is cast straight to String, so a value of any other type fails here.
        String it = (String) entity;
        AppUtils.showToast(this.holder.outer.activity, it);
        return Unit.INSTANCE;
    }
}
