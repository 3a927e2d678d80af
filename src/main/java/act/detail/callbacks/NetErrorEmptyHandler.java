/*
 * Error callback for a comment request that switches the adapter to the network-error empty view
 * with a retry background.
 */
package act.detail.callbacks;

import app.common.util.DimenUtils;
import com.dorvinix.act.R;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetErrorEmptyHandler extends Lambda implements Function1 {
    public final CommentLoadAction owner;

    @Override
    public Object invoke(Object error) {
        // A null error ends in an exception instead of showing the empty view.
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ActDetailCommentFragment.commentAdapterOf(owner.fragment).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }

    public NetErrorEmptyHandler(CommentLoadAction owner) {
        super(1);
        this.owner = owner;
    }
}
