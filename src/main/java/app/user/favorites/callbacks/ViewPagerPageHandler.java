package app.user.favorites.callbacks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.user.R;
import com.dorvinix.user.view.favorites.FavoritesActivity;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000o0o;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo0;

public final class ViewPagerPageHandler extends O0000Oo implements O0000o0o {
    public final FavoritesActivity activity;

    @Override
    public Object invoke(Object viewArg, Object positionArg) {
        View view = (View) viewArg;
        // The position is unboxed before the view check, so a null position fails first.
        int position = ((Number) positionArg).intValue();
        if (view == null) {
            O0000Oo0.O000000o("<anonymous parameter 0>");
            throw null;
        }
        ViewPager2 viewPager = (ViewPager2) activity._$_findCachedViewById(R.id.viewPager);
        O0000Oo0.O000000o(viewPager, "viewPager");
        // The position goes straight to setCurrentItem, so tab order must match page order in
        // viewPager.
        viewPager.setCurrentItem(position);
        return O00oOooo_2.O000000o;
    }

    public ViewPagerPageHandler(FavoritesActivity favoritesActivity) {
        super(2);
        this.activity = favoritesActivity;
    }
}
