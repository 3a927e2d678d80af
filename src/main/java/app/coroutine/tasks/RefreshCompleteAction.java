/*
 * Callback that ends the pull-to-refresh state of the douyinRefreshView layout in the fragment
 * held by a DouyinFragment.Holder.
 */
package app.coroutine.tasks;

import app.util.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 结束刷新状态
 */
public final class RefreshCompleteAction extends Lambda implements Function0 {
    public final DouyinFragment.Holder host;


    public RefreshCompleteAction(DouyinFragment.Holder holder) {
        super(0);
        this.host = holder;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.host.fragment._$_findCachedViewById(R.id.douyinRefreshView);
        // The Kotlin check throws, naming the view, if the cached lookup found no view, so
        // finishRefresh never receives null.
        Intrinsics.checkExpressionValueIsNotNull(cstmSmartRefreshLayout, "douyinRefreshView");
        AppUtils.finishRefresh((RefreshLayout) cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }
}
