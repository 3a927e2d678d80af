/*
 * Error callback for the share-select page loader: on an ApiException it switches the activity's
 * list adapter to its network-error empty state, with the error drawable, error text, black text
 * colour, a 140 dp value converted to pixels, 0 where the update path passes the screen margin,
 * and a retry background. The exception's details are not inspected.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupShareSelectActivity;
import com.dorvinix.act.view.group.GroupShareSelectActivity.PageLoader;

import app.api.error.ApiException;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import common.ext.CommonExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupShareSelectErrorLambda extends Lambda implements Function1 {
    public final PageLoader owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            GroupShareSelectActivity.getAdapterOf(this.owner.activity).setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
            return Unit.INSTANCE;
        }
        // A null exception ends here with Kotlin's null-parameter exception, so the throw below is
        // never reached.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public GroupShareSelectErrorLambda(PageLoader pageLoader) {
        super(1);
        this.owner = pageLoader;
    }
}
