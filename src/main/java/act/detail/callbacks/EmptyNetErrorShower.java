/*
 * Failure handler for the member list load: it replaces the list with a network-error empty view
 * on the adapter that chooseAdapter returns for the activity.
 */
package act.detail.callbacks;

import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.api.error.ApiException;
import app.common.util.DimenUtils;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyNetErrorShower extends Lambda implements Function1 {
    public final ActApplyPersonListActivity owner;

    public EmptyNetErrorShower(ActApplyPersonListActivity a) {
        super(1);
        owner = a;
    }

    @Override
    public Object invoke(Object entity) {
        ApiException it = (ApiException) entity;
        // A null exception throws. Beyond this check, the exception is not read.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Uses the same 150 dp height and retry background as the no-data empty view, but with the
        // network-error drawable and string.
        ActApplyPersonListActivity.chooseAdapter(owner).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(owner.getMContext(), 150), 0, R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }
}
