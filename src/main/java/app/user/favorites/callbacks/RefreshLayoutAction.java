package app.user.favorites.callbacks;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O000000o;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;

/**
 * Takes no arguments (super(0)). It finds mRefreshLayout through the host fragment on each call,
 * so it must run while that view exists.
 */
public final class RefreshLayoutAction extends O0000Oo implements O000000o {
    public final FavoritesRequestBuilder host;

    @Override
    public Object invoke() {
        ((SmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.mRefreshLayout)).finishRefresh();
        return O00oOooo_2.O000000o;
    }

    public RefreshLayoutAction(FavoritesRequestBuilder favoritesRequestBuilder) {
        super(0);
        this.host = favoritesRequestBuilder;
    }
}
