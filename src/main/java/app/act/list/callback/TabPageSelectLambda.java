/*
 * Handles a click on a tab of the activity-list tab strip by moving the view pager to that tab's
 * index. The pager is reached through the observer that built the strip. Tab indexes and pager
 * pages match because the observer fills titles and fragments together, with the all-types entry
 * first in both.
 */
package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewpager2.widget.ViewPager2;

import android.view.View;

import com.dorvinix.act.R;

import java.util.ArrayList;

public final class TabPageSelectLambda extends Lambda implements Function2 {

    public final ActTypeListObserver observer;

    @Override
    public Object invoke(Object view, Object index) {
        View tabView = (View) view;
        int position = ((Number) index).intValue();
        // The clicked view is only checked for null: a null view throws and the pager does not
        // move.
        if (tabView == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
        ViewPager2 actViewPager = (ViewPager2) observer.listActivity._$_findCachedViewById(R.id.actListViewPager);
        Intrinsics.checkExpressionValueIsNotNull(actViewPager, "actListViewPager");
        actViewPager.setCurrentItem(position);
        return Unit.INSTANCE;
    }

    public TabPageSelectLambda(ArrayList list, ActTypeListObserver observer) {
        super(2);
        this.observer = observer;
    }
}
