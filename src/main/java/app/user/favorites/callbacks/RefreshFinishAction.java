package app.user.favorites.callbacks;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Takes no arguments and calls finishRefresh on the SmartRefreshLayout that the owner's view cache finds
 * under mRefreshLayout.
 */
public final class RefreshFinishAction extends Lambda implements Function0 {
    public final FavoritesVideoFragment host;

    public RefreshFinishAction(FavoritesVideoFragment favoritesVideoFragment) {
        super(0);
        this.host = favoritesVideoFragment;
    }

    public Object invoke() {
        ((SmartRefreshLayout) this.host.owner._$_findCachedViewById(R.id.mRefreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }
}
