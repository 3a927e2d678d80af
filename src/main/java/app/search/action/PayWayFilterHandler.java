/*
 * Applies a payment type and a time-range filter to the search and restarts it. It stores the pay
 * type, start time and end time in the activity's search parameter, and then resets
 * hotKeyPageInfo. It then clears the result list behind a loading empty view and reloads results
 * with location.
 */
package app.search.action;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.search.ActSearchActivity;
import com.dorvinix.baselibrary.room.model.PayWay;

public final class PayWayFilterHandler extends Lambda implements Function3 {

  public final DetailFragmentHolder captured;

    @Override
    public Object invoke(Object value, Object start, Object end) {
        PayWay payType = (PayWay)value;
        String startTime = (String)start;
        String endTime = (String)end;
        // A null pay type throws through Kotlin's non-null check, while the start and end times
        // are stored as given, even when null.
        if (payType == null) {
            Intrinsics.checkNotNullParameter(null, "payType");
            throw null;
        } else {
            ActSearchActivity.searchParameterOf(this.captured.activity).payType = payType;
            this.captured.activity.getSearchParameter2().startTime = startTime;
            this.captured.activity.getSearchParameter2().endTime = endTime;
            // The page is reset before loading, so the reload starts from the first page.
            this.captured.activity.hotKeyPageInfo.resetPage();
            // Clearing the data and showing a loading view keeps stale results off screen while
            // the new request runs.
            this.captured.activity.getResultAdapter2().setNewData(null);
            this.captured.activity.getResultAdapter2().setEmptyView(AppUtils.getLoadingView(this.captured.activity));
            this.captured.activity.loadSearchResultWhitLocation();
            return Unit.INSTANCE;
        }
    }

    public PayWayFilterHandler(DetailFragmentHolder captured) {
        super(3);
        this.captured = captured;
    }
}
