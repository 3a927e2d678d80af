/*
 * One-argument callback that casts its argument to a String and shows it as a toast on the group
 * detail screen. An argument of any other type fails at the cast.
 */
package app.group.action;

import android.content.Context;

import com.dorvinix.act.view.group.GroupDetailActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastAction extends Lambda implements Function1 {
    public final GroupDetailActivity activity;

    public ToastAction(GroupDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        AppUtils.showToast((Context) activity, (CharSequence) it);
        return Unit.INSTANCE;
    }
}
