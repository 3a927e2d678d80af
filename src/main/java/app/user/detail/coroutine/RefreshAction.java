package app.user.detail.coroutine;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O000000o;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;

/**
 * Takes no arguments (super(0)). It looks up refreshLayout through the host fragment on every
 * call, so it must only run while that view exists.
 */
public final class RefreshAction extends O0000Oo implements O000000o {
    public final ListHost host;

    @Override
    public Object invoke() {
        ((SmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return O00oOooo_2.O000000o;
    }

    public RefreshAction(ListHost listHost) {
        super(0);
        this.host = listHost;
    }
}
