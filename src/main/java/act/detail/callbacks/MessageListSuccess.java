/*
 * Success callback for the fragment's message request: it adds the returned page to the message
 * adapter and shows a no-messages empty state when addDatas returns false. It then tells the
 * refresh layout that loading is done, using the page's first and last flags. A null result skips
 * all of this and leaves the refresh layout untouched.
 */
package act.detail.callbacks;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.api.error.ActListResult;
import app.core.Logger;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MessageListSuccess extends Lambda implements Function2 {
    public final ActDetailMsgFragment.MessagesRequest request;

    @Override
    public Object invoke(Object o, Object o1) {
        ActListResult result = (ActListResult) o;
        String message = (String) o1;
        if (result != null) {
            // Logs a fixed string, tagged with the fragment's TAG.
            Logger.log("\u6d3b\u52a8\u8be6\u60c5->\u83b7\u53d6\u7559\u8a00\u5217\u8868",
                    request.fragment.TAG);
            // Show the empty hint when the page brought no messages
            if (!request.fragment.getMsgAdapter().addDatas(result.content, result.first, null, result.last, true, true)) {
                // Uses the same empty-state layout as the network-error case, with 140 dp
                // converted to pixels, but with the no-messages drawable and text.
                request.fragment.getMsgAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, "\u6682\u65f6\u8fd8\u6ca1\u6709\u7559\u8a00\u54e6", AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
            }
            ((CstmSmartRefreshLayout) request.fragment._$_findCachedViewById(R.id.msgRefreshView))
                    .finishLoad(result.first, result.last);
        }
        return Unit.INSTANCE;
    }

    public MessageListSuccess(ActDetailMsgFragment.MessagesRequest request) {
        super(2);
        this.request = request;
    }
}
