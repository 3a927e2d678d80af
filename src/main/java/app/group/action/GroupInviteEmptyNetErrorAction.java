/*
 * Switches the invite list's empty view to the network-error state when loading invitable members
 * fails. The callback gets the ApiException and rejects null, but reads nothing from it. It then
 * reaches the adapter through the activity held by the LoadInviteMembers instance and sets the
 * net-error picture and text, a 140 dp size converted by dp2px, and no side offset.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.api.error.ApiException;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupMemInviteActivity;
import com.dorvinix.act.view.group.GroupMemInviteActivity.LoadInviteMembers;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupInviteEmptyNetErrorAction extends Lambda implements Function1 {
    public final LoadInviteMembers outer;

    public GroupInviteEmptyNetErrorAction(LoadInviteMembers loadInviteMembers) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.outer = loadInviteMembers;
    }

    @Override
    public Object invoke(Object o) {
        ApiException apiException = (ApiException) o;
        Intrinsics.checkNotNullParameter(apiException, "it");
        GroupMemInviteActivity.adapterOf(this.outer.outer).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }
}
