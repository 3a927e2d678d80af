/*
 * Reacts to the list activity's view pager settling on a page. It closes the filter menu and
 * records the type id for the new position. It then rewrites the menu's four titles from the
 * current filter model. All views and state are reached through the activity held by the observer
 * that registered this listener. The position is used directly as an index into the activity's
 * first-level type list.
 */
package app.act.list.callback;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.popupwindow.PopupWindowMenuItem;
import com.dorvinix.act.model.ActListFilterModel;
import com.dorvinix.act.view.list.ActListActivity;

import act.publish.viewmodel.ActListFragmentViewModel;

/**
 * Holds the observer only to reach its activity; ActTypeListObserver registers a new instance on
 * the pager each time it receives a type list.
 */
public final class ActListPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final ActTypeListObserver observer;

    @Override
    public void onPageSelected(int position) {
        (((PopupWindowMenuItem) observer.listActivity._$_findCachedViewById(R.id.filterMenu))).closeMenu();
        // FilterSourceFactory reads this id: an empty id makes it offer the first-level types,
        // while any other id makes it offer that type's children.
        observer.listActivity.firstLevelSelectedTypeId = observer.listActivity.getFirstLevelActTypes().get(position).getActivityTypeId();
        ActListFragmentViewModel vm = observer.listActivity.getListFilterViewModel();
        // With no view model or no filter model, only the menu close and the id update take
        // effect, and the old titles stay.
        if (vm != null) {
            ActListFilterModel actListFilterModel = vm.getActListFilterModel();
            // Title slots 0 to 3 follow the order of the four titles set by ActTypeListObserver
            // and the menu indexes used by FilterSelectionHandler and FilterSourceFactory.
            if (actListFilterModel != null) {
                // fall back to the tab's type name while no type description is chosen
                ((PopupWindowMenuItem) observer.listActivity._$_findCachedViewById(R.id.filterMenu)).setTitle(0, actListFilterModel.getActTypeDesc().length() == 0 ? observer.listActivity.getFirstLevelActTypes().get(position).getName() : actListFilterModel.getActTypeDesc());
                ((PopupWindowMenuItem) observer.listActivity._$_findCachedViewById(R.id.filterMenu)).setTitle(1, actListFilterModel.getTimeDesc());
                ((PopupWindowMenuItem) observer.listActivity._$_findCachedViewById(R.id.filterMenu)).setTitle(2, actListFilterModel.getPayTypeDesc());
                ((PopupWindowMenuItem) observer.listActivity._$_findCachedViewById(R.id.filterMenu)).setTitle(3, actListFilterModel.getOrderByDesc());
            }
        }
    }

    public ActListPageChangeListener(ActTypeListObserver observer) {
        this.observer = observer;
    }
}
