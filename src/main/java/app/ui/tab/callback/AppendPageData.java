/*
 * Success callback for a paged list request on the activity reached through owner.outer. When the
 * result carries items, it shows the pager, hides the empty layout, appends the items to viewCache
 * and advances pageInfo. Its second argument is cast but not read. A null result or empty content
 * leaves the views and the page state untouched.
 */
package app.ui.tab.callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.api.error.ActListResult;

import com.dorvinix.user.R;
import com.dorvinix.user.view.otherDetail.OtherDetailActivity;

public final class AppendPageData extends Lambda implements Function2 {

    public final OtherDetailActivity.PageLoader owner;

    public AppendPageData(OtherDetailActivity.PageLoader otherDetailActivity) {
        super(2);
        this.owner = otherDetailActivity;
    }

    @Override
    public Object invoke(Object obj, Object carItemId) {
        ActListResult actListResult = (ActListResult) obj;
        String firstModelNick = (String) carItemId;
        if (actListResult != null) {
            if (!(actListResult.content == null || actListResult.content.isEmpty())){
                ViewPager2 viewPager2 = (ViewPager2) this.owner.outer._$_findCachedViewById(R.id.viewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager2, "viewPager");
                viewPager2.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = (FrameLayout) this.owner.outer._$_findCachedViewById(R.id.emptyLayout);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "emptyLayout");
                frameLayout.setVisibility(View.GONE);
                this.owner.outer.viewCache.addAll(actListResult.content);
                // Items are appended, so the adapter is told about the change only when refresh is
                // set; otherwise the list grows without a notifyDataSetChanged here.
                if (actListResult.refresh) {
                    this.owner.outer.adapterDelegate.notifyDataSetChanged();
                }
                // The last flag is stored and the page counter advanced only after a non-empty
                // page, so an empty response does not move to the next page.
                this.owner.outer.pageInfo.setLast(actListResult.last);
                this.owner.outer.pageInfo.nextPage();

            }
        }
        return Unit.INSTANCE;
    }
}
