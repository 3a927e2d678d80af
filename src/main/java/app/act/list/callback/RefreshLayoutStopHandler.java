/*
 * Zero-argument callback that looks up the fragment's actListRefresh layout through the
 * cached-view lookup and finishes its refresh, the same closing step ActListLoadHandler takes but
 * without loading any data.
 */
package app.act.list.callback;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

public final class RefreshLayoutStopHandler extends Lambda implements Function0 {

    public final ActListHolder parent;

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout refresh = (CstmSmartRefreshLayout) this.parent.fragment._$_findCachedViewById(R.id.actListRefresh);
        AppUtils.finishRefresh(refresh);
        return Unit.INSTANCE;
    }

    public RefreshLayoutStopHandler(ActListHolder owner) {
        // Arity zero for Kotlin's Lambda, matching Function0.
        super(0);
        this.parent = owner;
    }

}
