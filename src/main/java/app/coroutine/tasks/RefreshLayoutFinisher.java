/*
 * Callback that ends the pull-to-refresh state of the douyinRefreshView layout in the fragment
 * held by a VideoPageRequest.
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
 * 请求结束后停止刷新
 */
public final class RefreshLayoutFinisher extends Lambda implements Function0 {
    public final VideoPageRequest host;

    public RefreshLayoutFinisher(VideoPageRequest host) {
        super(0);
        this.host = host;
    }

    /**
     * 停止刷新
     */
    @Override
    public Object invoke() {
        CstmSmartRefreshLayout refreshLayout = (CstmSmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.douyinRefreshView);
        // The Kotlin check throws, naming the view, if the cached lookup found no view, so
        // finishRefresh never receives null.
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "douyinRefreshView");
        AppUtils.finishRefresh((RefreshLayout) refreshLayout);
        return Unit.INSTANCE;
    }
}
