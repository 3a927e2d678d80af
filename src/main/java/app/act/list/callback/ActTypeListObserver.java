/*
 * Builds the activity-list screen when the list of first-level activity types arrives. It creates
 * one list fragment for a leading all-types page and one per type, puts them in the view pager,
 * and sets up a tab strip tied to the pager. The observer is also the shared handle through which
 * ActListPageChangeListener and TabPageSelectLambda reach the activity. Each delivery appends to
 * the activity's first-level type list rather than replacing it, and registers one more
 * page-change callback on the pager.
 */
package app.act.list.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.popupwindow.PopupWindowMenuItem;
import com.dorvinix.act.view.list.ActListActivity;
import com.dorvinix.act.view.list.ActListFragment;
import com.dorvinix.baselibrary.room.model.ActivityType;

import app.feature.act.widget.ActTypeIndicatorAdapter;
import app.base.ui.widget.FragmentTabAdapter;
import app.indicator.helper.IndicatorHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The type parameter is not checked: each delivered value is cast to a list and its elements to
 * ActivityType.
 */
public final class ActTypeListObserver<T> implements Observer<T> {

    public final ActListActivity listActivity;

    @Override
    public void onChanged(T t) {
        List list = (List) t;
        // A null delivery is ignored and leaves the screen as it was.
        if (list != null) {
            listActivity.getChildActTypes(list);
            CommonNavigator navigator = new CommonNavigator(listActivity);
            // Tabs share the strip's width only for five types or fewer; with six or more the
            // strip scrolls instead.
            navigator.setAdjustMode(list.size() <= 5);
            (((PopupWindowMenuItem) listActivity._$_findCachedViewById(R.id.filterMenu))).setTitles(new String[]{"分类", "日期", "价格", "综合"});
            // Titles and fragments are filled in step so that tab i and page i match; for 3 types
            // both lists end with 4 entries, the all-types entry first.
            ArrayList<String> titles = new ArrayList<>(list.size() + 1);
            titles.add("全部");
            ArrayList<Fragment> fragments = new ArrayList<>(list.size() + 1);
            ActListFragment.Companion companion = ActListFragment.Companion;
            String currentCityCode = listActivity.getCurrentCityCode();
            String value = listActivity.getActStartId();
            // Throws at once if the activity has no start id, before any fragment is built.
            Intrinsics.checkExpressionValueIsNotNull(value, "actStartId");
            // The leading page gets an empty type id plus the start id, while each per-type page
            // below gets its type id and an empty start id.
            fragments.add(companion.newInstance("", "分类", currentCityCode, value));
            for (ActivityType activityType : (List<ActivityType>) list) {
                // Appended in delivery order, so other callbacks can look a type up by its index
                // in this list.
                listActivity.getFirstLevelActTypes().add(activityType);
                titles.add(activityType.getName());
                ActListFragment typeFragment = ActListFragment.Companion.newInstance(activityType.getActivityTypeId(), "分类", listActivity.getCurrentCityCode(), "");
                FragmentManager supportFragmentManager = listActivity.getSupportFragmentManager();
                // The callbacks receive the live title and fragment lists, so they also see the
                // entries added after this point.
                FragmentViewModelCallbacks callbacks = new FragmentViewModelCallbacks(titles, fragments, this);
                // non-recursive fragment lifecycle callbacks
                supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false);
                fragments.add(typeFragment);
            }
            ViewPager2 viewPager2 = (ViewPager2) listActivity._$_findCachedViewById(R.id.actListViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager2, "actListViewPager");
            FragmentTabAdapter tabAdapter = new FragmentTabAdapter(listActivity);
            // The adapter gets the finished fragment list before it is attached to the pager.
            tabAdapter.fragments = fragments;
            viewPager2.setAdapter(tabAdapter);
            ((ViewPager2) listActivity._$_findCachedViewById(R.id.actListViewPager)).registerOnPageChangeCallback(new ActListPageChangeListener(this));
            ActTypeIndicatorAdapter indicatorAdapter = new ActTypeIndicatorAdapter();
            indicatorAdapter.setTitleList(titles);
            // A tab click moves the pager to the tapped index; TabPageSelectLambda does the work.
            indicatorAdapter.setOnTabClickListener(new TabPageSelectLambda(titles, this));
            navigator.setAdapter(indicatorAdapter);
            MagicIndicator actListTab = (MagicIndicator) listActivity._$_findCachedViewById(R.id.actListTab);
            Intrinsics.checkExpressionValueIsNotNull(actListTab, "actListTab");
            actListTab.setNavigator(navigator);
            MagicIndicator actListIndicator = (MagicIndicator) listActivity._$_findCachedViewById(R.id.actListTab);
            Intrinsics.checkExpressionValueIsNotNull(actListIndicator, "actListTab");
            ViewPager2 actViewPager = (ViewPager2) listActivity._$_findCachedViewById(R.id.actListViewPager);
            Intrinsics.checkExpressionValueIsNotNull(actViewPager, "actListViewPager");
            // Links the tab strip to the pager only after the navigator has its adapter and the
            // pager has its pages.
            IndicatorHelper.bind(actListIndicator, actViewPager);
        }
    }

    public ActTypeListObserver(ActListActivity activity) {
        listActivity = activity;
    }
}
