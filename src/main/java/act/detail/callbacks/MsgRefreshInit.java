/*
 * No-argument callback that stops the pull-to-refresh on the message list. It finds msgRefreshView
 * through the MessagesRequest owner's fragment and passes it to AppUtils.finishRefresh.
 */
package act.detail.callbacks;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class MsgRefreshInit extends Lambda implements Function0 {
    public final ActDetailMsgFragment.MessagesRequest owner;

    public MsgRefreshInit(ActDetailMsgFragment.MessagesRequest memberListLoader) {
        super(0);
        this.owner = memberListLoader;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout viewPager2RefreshLayout = (CstmSmartRefreshLayout) this.owner.fragment._$_findCachedViewById(R.id.msgRefreshView);
        // Throws if the lookup returns null, so finishRefresh never receives null.
        Intrinsics.checkExpressionValueIsNotNull(viewPager2RefreshLayout, "msgRefreshView");
        AppUtils.finishRefresh((RefreshLayout) viewPager2RefreshLayout);
        return Unit.INSTANCE;
    }
}
