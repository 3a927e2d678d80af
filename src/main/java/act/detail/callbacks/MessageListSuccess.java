package act.detail.callbacks;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.api.error.ActListResult;
import app.core.Logger;
import app.ui.base.adapter.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback for one message page request. A null result changes nothing, and the refresh
 * view is not finished in that case.
 */
public final class MessageListSuccess extends Lambda implements Function2 {
    public final ActDetailMsgFragment.MessagesRequest request;

    @Override
    public Object invoke(Object o, Object o1) {
        ActListResult result = (ActListResult) o;
        String message = (String) o1;
        if (result != null) {
            // Logs under the fragment's TAG before the adapter is updated.
            Logger.log("\u6d3b\u52a8\u8be6\u60c5->\u83b7\u53d6\u7559\u8a00\u5217\u8868",
                    request.fragment.TAG);
            // Show the empty hint when the page brought no messages
            if (!BaseListAdapter.updateData(request.fragment.getMsgAdapter(),
                    result.data, result.pageInfo, null, result.hasMore, false, false, 52, null)) {
                BaseListAdapter.showEmptyView(request.fragment.getMsgAdapter(),
                        null, null, "\u6682\u65f6\u8fd8\u6ca1\u6709\u7559\u8a00\u54e6", 0, 0, 0, 0, 123, null);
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
