/*
 * Turns a failed group-list query into the network-error empty view of the list adapter. The
 * ApiException is checked for null but not read otherwise. The empty view gets the net-error
 * picture and text, a 140 dp size converted by dp2px, and the screen_margin dimension as offset,
 * where the invite-list version passes 0.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.api.error.ApiException;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupListActivity;
import com.dorvinix.act.view.group.GroupListActivity.GroupListQueryConfigurer;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupListEmptyNetErrorAction extends Lambda implements Function1 {
    public final GroupListQueryConfigurer activity;

    public GroupListEmptyNetErrorAction(GroupListQueryConfigurer groupListQueryConfigurer) {
        // Arity 1 means invoke takes exactly the exception.
        super(1);
        this.activity = groupListQueryConfigurer;
    }

    @Override
    public Object invoke(Object o) {
        ApiException apiException = (ApiException) o;
        Intrinsics.checkNotNullParameter(apiException, "it");
        GroupListActivity.adapterOf(this.activity.outer).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), (int) AppUtils.getDimension(R.dimen.screen_margin), R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }
}
