/*
 * Error callback of the paged list request on the activity reached through owner.outer. On the
 * first page the error message goes into the empty layout; on later pages it goes into a toast.
 */
package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.FrameLayout;

import app.api.error.ApiException;

import com.dorvinix.user.R;
import com.dorvinix.user.view.otherDetail.OtherDetailActivity;

public final class ShowPageResult extends Lambda implements Function1 {

    public final OtherDetailActivity.PageLoader owner;

    public ShowPageResult(OtherDetailActivity.PageLoader otherDetailActivity) {
        super(1);
        this.owner = otherDetailActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
        // first page: show the message in the empty layout, later pages: only a toast
        if (this.owner.outer.pageInfo.getPage() == 0) {
            ((FrameLayout) this.owner.outer._$_findCachedViewById(R.id.emptyLayout)).removeAllViews();
            ((FrameLayout) this.owner.outer._$_findCachedViewById(R.id.emptyLayout)).addView(AppUtils.createEmptyView(this.owner.outer, apiException.message));
        } else {
            AppUtils.showToast((Context) this.owner.outer, (CharSequence) apiException.message);
        }

        return Unit.INSTANCE;
    }
}
