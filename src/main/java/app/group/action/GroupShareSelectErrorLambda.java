package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupShareSelectActivity;
import com.dorvinix.act.view.group.GroupShareSelectActivity.PageLoader;

import app.api.error.ApiException;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import common.util.CommonExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the team-selection list. It swaps the list for the network-error empty view
 * with its icon and text.
 */
public final class GroupShareSelectErrorLambda extends Lambda implements Function1 {
    public final PageLoader owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // The parameter is declared non-null. A null value throws instead of being ignored.
        if (apiException != null) {
            BaseRecyclerAdapter.showEmptyView(GroupShareSelectActivity.getAdapterOf(this.owner.activity), CommonExt.getDrawable(R.drawable.list_empty_view_net_error), null, CommonExt.getString(R.string.empty_net_error), 0, 0, 0, 0, 122, null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwParameterIsNullException("it");
        throw null;
    }

    public GroupShareSelectErrorLambda(PageLoader pageLoader) {
        super(1);
        this.owner = pageLoader;
    }
}
