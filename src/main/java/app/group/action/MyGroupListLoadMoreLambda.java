/*
 * Load-more callback: it reads the page info held by the activity's myGroupListRefreshView,
 * derives the next request from it with nextPrePageInfo, and passes that to refreshMyGroupList.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.MyGroupListActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyGroupListLoadMoreLambda extends Lambda implements Function0 {
    public final GroupShareOwner owner;

    @Override
    public Object invoke() {
        MyGroupListActivity myGroupListActivity = this.owner.activity;
        // Paging state lives in the refresh layout, not in this lambda, so each call continues
        // from wherever the layout's page info stands.
        myGroupListActivity.refreshMyGroupList(((CstmSmartRefreshLayout) myGroupListActivity._$_findCachedViewById(R.id.myGroupListRefreshView)).getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }

    public MyGroupListLoadMoreLambda(GroupShareOwner groupShareOwner) {
        super(0);
        this.owner = groupShareOwner;
    }
}
