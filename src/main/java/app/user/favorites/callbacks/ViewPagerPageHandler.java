/*
 * Two-argument callback that receives a tab view and its position, and moves the
 * FavoritesActivity's ViewPager2 with id viewPager to that page. This keeps the pager in step with
 * the chosen tab.
 */
package app.user.favorites.callbacks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.user.R;
import com.dorvinix.user.view.favorites.FavoritesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerPageHandler extends Lambda implements Function2 {
    public final FavoritesActivity activity;

    @Override
    public Object invoke(Object viewArg, Object positionArg) {
        View view = (View) viewArg;
        int position = ((Number) positionArg).intValue();
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        // The view argument only has to be non-null. The pager lookup is null-checked before
        // setCurrentItem, which scrolls smoothly to the position by default.
        ViewPager2 viewPager = (ViewPager2) activity._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setCurrentItem(position);
        return Unit.INSTANCE;
    }

    public ViewPagerPageHandler(FavoritesActivity favoritesActivity) {
        super(2);
        this.activity = favoritesActivity;
    }
}
