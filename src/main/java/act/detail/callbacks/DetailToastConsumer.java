/*
 * Function1 callback that shows the string it is given as a toast on the detail activity, then
 * returns Unit.
 */
package act.detail.callbacks;

import android.content.Context;

import com.dorvinix.act.view.detail.ActDetailActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailToastConsumer extends Lambda implements Function1 {
    public final ActDetailActivity activity;

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a String throws ClassCastException here, while null passes the
        // cast.
        String it= (String) obj;
        AppUtils.showToast((Context) this.activity, (CharSequence)it);
        return Unit.INSTANCE;
    }

    public DetailToastConsumer(ActDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
