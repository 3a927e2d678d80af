/*
 * Shows a network-error empty view on the group search list when a request fails with an
 * ApiException. The adapter is fetched from the search activity and given the net-error drawable
 * and string, black text, 140 dp converted to pixels, the screen margin and the retry button
 * background.
 */
package app.group.action;

import app.common.util.DimenUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupSearchActivity;
import com.dorvinix.act.view.group.GroupSearchActivity.GroupSearchCallbacks;

import app.api.error.ApiException;
import app.team.adapter.GroupListAdapter;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupSearchNetErrorHandler extends Lambda implements Function1 {
    public final GroupSearchCallbacks searchNetErrorHolder;

    public GroupSearchNetErrorHandler(GroupSearchCallbacks holder) {
        super(1);
        searchNetErrorHolder = holder;
    }

    @Override
    public Object invoke(Object error) {
        ApiException apiException = (ApiException) error;
        // A null exception makes Kotlin's parameter check throw, so the empty view is set only for
        // a non-null error.
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
        }
        GroupListAdapter adapter = GroupSearchActivity.getAdapterFrom(this.searchNetErrorHolder.activity);
        // getDimension yields a float, which the cast truncates. For example, 15.7 becomes a
        // margin of 15.
        int margin = (int) AppUtils.getDimension(R.dimen.screen_margin);
        adapter.setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), margin, R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }
}
