/*
 * No-argument callback that ends the pull-to-refresh on the comment list. It looks up
 * commentRefreshView through the owner's fragment, passes it to AppUtils.finishRefresh and returns
 * Unit.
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

public final class CommentRefreshInit extends Lambda implements Function0 {
    public final CommentLoadAction owner;

    public CommentRefreshInit(CommentLoadAction commentLoadAction) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.owner = commentLoadAction;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout viewPager2RefreshLayout = (CstmSmartRefreshLayout) this.owner.fragment._$_findCachedViewById(R.id.commentRefreshView);
        // Throws if the lookup returns null, rather than handing null to finishRefresh.
        Intrinsics.checkExpressionValueIsNotNull(viewPager2RefreshLayout, "commentRefreshView");
        AppUtils.finishRefresh((RefreshLayout) viewPager2RefreshLayout);
        return Unit.INSTANCE;
    }
}
