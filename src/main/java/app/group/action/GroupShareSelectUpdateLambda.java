/*
 * Success callback for one page of the share-select list: it appends the page's content to the
 * activity's adapter. When the adapter reports no data it shows an empty state and hides the
 * selectTeams button. Either way it then tells the refresh layout that loading finished, using the
 * page's first and last flags. The String argument is unused, and a null result changes nothing.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupShareSelectActivity;
import com.dorvinix.act.view.group.GroupShareSelectActivity.PageLoader;
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import common.ext.CommonExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupShareSelectUpdateLambda extends Lambda implements Function2 {
    public final PageLoader owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ActListResult actListResult = (ActListResult) obj;
        String str = (String) obj2;
        if (actListResult != null) {
            CstmShapeTextView cstmShapeTextView;
            // Visibility for selectTeams: 0 is View.VISIBLE, kept when addDatas returns true; 8 is
            // View.GONE, set in the empty branch.
            int i = 0;
            // A false return from addDatas selects the empty-state branch; true leaves the button
            // visible and the list as the adapter built it.
            if (!GroupShareSelectActivity.getAdapterOf(this.owner.activity).addDatas(actListResult.content, actListResult.first, null, actListResult.last, true, true)) {
                this.owner.activity.getMAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, "您还没有加入门会哦", AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), (int) AppUtils.getDimension(R.dimen.screen_margin), R.drawable.list_empty_retry_black_bg);
                cstmShapeTextView = (CstmShapeTextView) this.owner.activity._$_findCachedViewById(R.id.selectTeams);
                Intrinsics.checkExpressionValueIsNotNull(cstmShapeTextView, "selectTeams");
                i = 8;
            } else {
                cstmShapeTextView = (CstmShapeTextView) this.owner.activity._$_findCachedViewById(R.id.selectTeams);
                Intrinsics.checkExpressionValueIsNotNull(cstmShapeTextView, "selectTeams");
            }
            // Runs once after either branch; finishLoad below then receives the same first and
            // last flags that were handed to addDatas, keeping the layout's paging state in step
            // with the adapter.
            cstmShapeTextView.setVisibility(i);
            ((CstmSmartRefreshLayout) this.owner.activity._$_findCachedViewById(R.id.teamSelectRefreshView)).finishLoad(actListResult.first, actListResult.last);
        }
        return Unit.INSTANCE;
    }

    public GroupShareSelectUpdateLambda(PageLoader pageLoader) {
        super(2);
        this.owner = pageLoader;
    }
}
