/*
 * Shows a network-error empty view on the group member list when a request fails with an
 * ApiException. It uses the net-error drawable and string, black text, 140 dp converted to pixels
 * and the retry button background.
 */
package app.group.action;

import app.common.util.DimenUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupMemListActivity;
import com.dorvinix.act.view.group.GroupMemListActivity.GroupMemListCallbacks;

import app.api.error.ApiException;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberNetErrorHandler extends Lambda implements Function1 {
    public final GroupMemListCallbacks memNetErrorHolder;

    public MemberNetErrorHandler(GroupMemListCallbacks holder) {
        super(1);
        memNetErrorHolder = holder;
    }

    @Override
    public Object invoke(Object error) {
        ApiException apiException = (ApiException) error;
        // A null exception throws through Kotlin's parameter check, so the empty view is set only
        // for a non-null error.
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
        }
        // The margin argument is 0 here, while the group search error view passes the screen
        // margin dimension.
        GroupMemListActivity.adapterOf(this.memNetErrorHolder.activity).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }
}
