package act.detail.callbacks;

import com.dorvinix.act.R;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On a failed comment request, the list shows the network error empty view. A null error throws
 * before that.
 */
public final class NetErrorEmptyHandler extends Lambda implements Function1 {
    public final CommentLoadAction owner;

    @Override
    public Object invoke(Object error) {
        if (error == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
        BaseRecyclerAdapter.bindEmpty$default(ActDetailCommentFragment.commentAdapterOf(owner.fragment),
                AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null,
                AppUtils.getString(R.string.empty_net_error), 0, 0, 0, 0, 122, null);
        return Unit.INSTANCE;
    }

    public NetErrorEmptyHandler(CommentLoadAction owner) {
        super(1);
        this.owner = owner;
    }
}
