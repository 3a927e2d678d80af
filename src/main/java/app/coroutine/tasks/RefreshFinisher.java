/*
 * Callback that ends the pull-to-refresh state of the douyinRefreshView layout in the fragment
 * held by a UserAvatarActivity2.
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
 * 停止刷新
 */
public final class RefreshFinisher extends Lambda implements Function0 {
    public final UserAvatarActivity2 host;

    public RefreshFinisher(UserAvatarActivity2 host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.douyinRefreshView);
        // The Kotlin check throws, naming the view, if the cached lookup found no view, so
        // finishRefresh never receives null.
        Intrinsics.checkExpressionValueIsNotNull(cstmSmartRefreshLayout, "douyinRefreshView");
        AppUtils.finishRefresh((RefreshLayout) cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }
}
