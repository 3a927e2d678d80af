/*
 * Load-more callback given to the message adapter: it asks the fragment to load the page after the
 * one held in the refresh layout's PageInfo.
 */
package act.detail.callbacks;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageLoadMore extends Lambda implements Function0 {
    public final ActDetailMsgFragment.MsgAdapterProvider provider;

    @Override
    public Object invoke() {
        ActDetailMsgFragment fragment = provider.fragment;
        // No last-page or already-loading check happens here, unlike in the fragment's own
        // load-more listener.
        fragment.loadMessages(((CstmSmartRefreshLayout) fragment._$_findCachedViewById(R.id.msgRefreshView))
                .getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }

    public MessageLoadMore(ActDetailMsgFragment.MsgAdapterProvider provider) {
        super(0);
        this.provider = provider;
    }
}
