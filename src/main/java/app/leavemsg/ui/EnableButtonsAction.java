/*
 * Re-enables the read-all and delete-all buttons of the owning notice activity and returns Unit,
 * so it fits any slot that expects a no-argument Kotlin function.
 */
package app.leavemsg.ui;

import android.widget.TextView;

import com.dorvinix.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableButtonsAction extends Lambda implements Function0 {
    public final AbstractNoticeActivity owner;

    @Override
    public Object invoke() {
        TextView readAllTv = (TextView) this.owner._$_findCachedViewById(R.id.readAllTv);
        Intrinsics.checkExpressionValueIsNotNull(readAllTv, "readAllTv");
        readAllTv.setEnabled(true);
        TextView deleteAllTv = (TextView) this.owner._$_findCachedViewById(R.id.deleteAllTv);
        // A null lookup throws here; if the second lookup fails, the first button stays enabled.
        Intrinsics.checkExpressionValueIsNotNull(deleteAllTv, "deleteAllTv");
        deleteAllTv.setEnabled(true);
        return Unit.INSTANCE;
    }

    public EnableButtonsAction(AbstractNoticeActivity memberListLoader) {
        super(0);
        this.owner = memberListLoader;
    }
}
