/*
 * Ignores its argument and switches the parent's status layout to the network-error empty view. It
 * uses the net-error list drawable and the empty_net_error string, and passes null and zero values
 * for the remaining positional parameters.
 */
package app.home.baseinfo.coroutine;

import app.home.view.status.empty.ext.EmptyViewExt;
import com.dorvinix.act.R;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetErrorCallback extends Lambda implements Function1 {
    public final RegisterActivityRef parent;

    @Override
    public final Object invoke(Object obj) {
        // Shows the network-error empty state; 122 is the default-argument mask.
        EmptyViewExt.showEmpty(ActUserClickAction.getStatusLayout(this.parent.this$0), AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), 0, 0, 0, 0, 122, null);
        return Unit.INSTANCE;
    }

    public NetErrorCallback(RegisterActivityRef registerActivityRef) {
        super(1);
        this.parent = registerActivityRef;
    }
}
