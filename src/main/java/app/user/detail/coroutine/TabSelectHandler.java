/*
 * Handles a tap on a user detail tab. The tapped index drives both the ViewPager2 and the
 * MagicIndicator, and tapping the tab already shown also toggles that tab's refresh flag in the
 * view model. The flag check must run before setCurrentItem, because after the switch the current
 * item equals the tapped index.
 */
package app.user.detail.coroutine;

import app.util.AppUtils;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabSelectHandler extends Lambda implements Function2 {
    public final BaseUserDetailFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        // The second argument is the tab index. The view must be non-null but is otherwise unused.
        int i = ((Number) obj2).intValue();
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        ViewPager2 viewPager2 = (ViewPager2) this.fragment._$_findCachedViewById(com.dorvinix.user.R.id.userViewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "userViewPager");
        // Re-selecting the current tab flips that tab's flag in the view model
        if (viewPager2.getCurrentItem() == i) {
            MutableLiveData<Boolean> mutableLiveData;
            Boolean bool;
            // Only tabs 0 and 1 have refresh flags, and they toggle only when the user is logged
            // in.
            if (i == 0) {
                if (AppUtils.isLogin()) {
                    mutableLiveData = this.fragment.getVm().getFirstTabRefresh();
                    bool = (Boolean) this.fragment.getVm().getFirstTabRefresh().getValue();
                    // A flag that was never set counts as true, so the first re-tap sets false and
                    // each later re-tap flips it. Every re-tap sets a new value on the LiveData.
                    if (bool == null) {
                        bool = Boolean.valueOf(true);
                    }
                    mutableLiveData.setValue(Boolean.valueOf(!bool.booleanValue()));
                }
            } else if (i == 1 && AppUtils.isLogin()) {
                mutableLiveData = this.fragment.getVm().getSecondTabRefresh();
                bool = (Boolean) this.fragment.getVm().getSecondTabRefresh().getValue();
                if (bool == null) {
                    bool = Boolean.valueOf(true);
                }
                mutableLiveData.setValue(Boolean.valueOf(!bool.booleanValue()));
            }
        }
        ViewPager2 viewPager22 = (ViewPager2) this.fragment._$_findCachedViewById(com.dorvinix.user.R.id.userViewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager22, "userViewPager");
        // The indicator is then told directly about the selection and a zero scroll offset, so its
        // highlight lines up with the pager.
        viewPager22.setCurrentItem(i);
        ((MagicIndicator) this.fragment._$_findCachedViewById(com.dorvinix.user.R.id.magicIndicator)).onPageSelected(i);
        ((MagicIndicator) this.fragment._$_findCachedViewById(com.dorvinix.user.R.id.magicIndicator)).onPageScrolled(i, 0.0f, 0);
        return Unit.INSTANCE;
    }

    public TabSelectHandler(BaseUserDetailFragment baseUserDetailFragment) {
        super(2);
        this.fragment = baseUserDetailFragment;
    }
}
