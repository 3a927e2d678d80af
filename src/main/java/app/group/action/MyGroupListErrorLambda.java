/*
 * Error callback for the my-group list loader: on an ApiException it puts the activity's adapter
 * into the network-error empty state, with the error drawable and text, black text, a 140 dp value
 * converted to pixels, 0 where the update path passes the screen margin, and a retry background.
 * It matches GroupShareSelectErrorLambda for a different activity.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.MyGroupListActivity;
import com.dorvinix.act.view.group.MyGroupListActivity.GroupPageLoader;

import app.api.error.ApiException;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyGroupListErrorLambda extends Lambda implements Function1 {
    public final GroupPageLoader owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            MyGroupListActivity.getAdapterOf(this.owner.activity).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
            return Unit.INSTANCE;
        }
        // A null exception throws Kotlin's null-parameter exception, so the throw below is never
        // reached.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public MyGroupListErrorLambda(GroupPageLoader groupPageLoader) {
        super(1);
        this.owner = groupPageLoader;
    }
}
