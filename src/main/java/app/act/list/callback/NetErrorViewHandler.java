/*
 * One-argument callback, argument ignored, that switches the fragment's list adapter to its
 * network-error empty state and always returns Unit.
 */
package app.act.list.callback;

import app.common.util.DimenUtils;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;
import com.dorvinix.act.view.list.ActListFragment;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

public final class NetErrorViewHandler extends Lambda implements Function1 {

    public final ActListHolder parent;

    @Override
    public Object invoke(Object p) {
        // The arguments are the error drawable, null, the error string, the black color, 140 dp
        // converted to pixels for the app context, 0 and the retry background resource, in the
        // order setEmptyStatus takes them.
        ActListFragment.accessAdapter(this.parent.fragment).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }

    public NetErrorViewHandler(ActListHolder owner) {
        super(1);
        this.parent = owner;
    }

}
