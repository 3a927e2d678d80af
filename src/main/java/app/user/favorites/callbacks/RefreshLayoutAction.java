/*
 * No-argument callback that ends the pull-to-refresh animation on the SmartRefreshLayout with id
 * mRefreshLayout in the favorites fragment behind a FavoritesRequestBuilder. It does not touch the
 * list or the paging state.
 */
package app.user.favorites.callbacks;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutAction extends Lambda implements Function0 {
    public final FavoritesRequestBuilder host;

    @Override
    public Object invoke() {
        ((SmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.mRefreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    public RefreshLayoutAction(FavoritesRequestBuilder favoritesRequestBuilder) {
        super(0);
        this.host = favoritesRequestBuilder;
    }
}
