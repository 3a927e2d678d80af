/*
 * Load-more callback given to the comment adapter; it reaches the fragment through the adapter
 * initializer and requests the page after the refresh layout's current PageInfo, without the
 * last-page or loading checks that the layout's own listener makes.
 */
package act.detail.callbacks;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadMoreCommentsAction extends Lambda implements Function0 {
    public final ActDetailCommentFragment.CommentAdapterInitializer owner;

    @Override
    public Object invoke() {
        ActDetailCommentFragment fragment = owner.fragment;
        fragment.getActCommentList(((CstmSmartRefreshLayout) fragment._$_findCachedViewById(R.id.commentRefreshView))
                .getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }

    public LoadMoreCommentsAction(ActDetailCommentFragment.CommentAdapterInitializer owner) {
        super(0);
        this.owner = owner;
    }
}
