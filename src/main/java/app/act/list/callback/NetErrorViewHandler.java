package app.act.list.callback;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;
import com.dorvinix.act.view.list.ActListFragment;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

/**
 * One-argument callback that ignores its argument and shows the network-error empty view in the
 * list adapter.
 */
public final class NetErrorViewHandler extends Lambda implements Function1 {

    public final ActListHolder parent;

    @Override
    public Object invoke(Object p) {
        BaseRecyclerAdapter.showEmptyView(ActListFragment.accessAdapter(this.parent.fragment), AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), 0, 0, 0, 0, 122, null);
        return Unit.INSTANCE;
    }

    public NetErrorViewHandler(ActListHolder owner) {
        super(1);
        this.parent = owner;
    }

}
