/*
 * Error callback for the fragment's message request: whatever ApiException arrives, it switches
 * the message adapter to its network-error empty state.
 */
package act.detail.callbacks;

import app.common.util.DimenUtils;
import com.dorvinix.act.R;

import app.api.error.ApiException;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageListError extends Lambda implements Function1 {
    /**
     * The request lambda that created this callback; its fragment field is how the callback
     * reaches the adapter.
     */
    public final ActDetailMsgFragment.MessagesRequest request;

    @Override
    public Object invoke(Object o) {
        if ((ApiException) o == null) {
            Intrinsics.checkParameterIsNotNull(o, "it");
        }
        // The exception's contents are never read. Only fixed resources are used, with 140 dp
        // converted to pixels for the current screen.
        ActDetailMsgFragment.getMsgAdapterOf(request.fragment).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
        return Unit.INSTANCE;
    }

    public MessageListError(ActDetailMsgFragment.MessagesRequest request) {
        super(1);
        this.request = request;
    }
}
