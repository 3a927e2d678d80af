/*
 * Applies a choice made in one of the filter menu's popups to the activity's list filter view
 * model, keyed by menu index: 0 is type, 1 time, 2 pay type, 3 order. Each branch takes the first
 * selected model, logs its id and description under the activity's tag, and passes both to the
 * view model's filter update. A type choice that matches a first-level type on another page moves
 * the pager there instead of updating the filter. Any other index, a null first model or a missing
 * view model ends the call with no change, and the result is always Unit.
 */
package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.act.R;
import com.dorvinix.act.view.list.ActListActivity;
import com.dorvinix.baselibrary.room.model.ActivityType;

import act.publish.viewmodel.ActListFragmentViewModel;
import app.filter.popup.PopupListModel;
import app.core.Logger;
import app.text.StringUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Called with the menu index and the selected models; the arity 2 given to Lambda matches these
 * two arguments.
 */
public final class FilterSelectionHandler extends Lambda implements Function2 {

    public final ActListActivity activity;

    @Override
    public Object invoke(Object index, Object models) {
        int menuIndex = ((Number) index).intValue();
        List selectedModels = (List) models;
        // A null list trips Kotlin's non-null parameter check, which throws, so the explicit throw
        // after it is not reached and no branch runs.
        if (selectedModels == null) {
            Intrinsics.checkNotNullParameter(null, "selectedModels");
            throw null;
        }
        // Both labelled blocks end at the same point, so breaking either one falls through to the
        // return.
        handled:
        {
            selected:
            {
                ActListFragmentViewModel vm;
                PopupListModel popupListModel;
                // The nested checks handle index 3 innermost and fall outward; index 0 is handled
                // by the code after the outermost block.
                if (menuIndex != 0) {
                    if (menuIndex != 1) {
                        if (menuIndex != 2) {
                            if (menuIndex != 3) break handled;
                            // Only the first element is used, and an empty list makes get(0)
                            // throw.
                            popupListModel = (PopupListModel) selectedModels.get(0);
                            if (popupListModel == null) break handled;
                            StringBuilder orderByMessage = StringUtils.newBuilderFromString("orderby selected  ");
                            Logger.log((new StringBuilder()).append(orderByMessage.append(popupListModel.id).append("  ").append(popupListModel.desc).toString()).toString(), activity.TAG);
                            vm = activity.getListFilterViewModel();
                            if (vm == null) break handled;
                            // the last argument is the mask of arguments left at their defaults
                            ActListFragmentViewModel.updateFilter(vm, null, null, popupListModel.desc, null, popupListModel.id, 11);
                            break selected;
                        }

                        popupListModel = (PopupListModel) selectedModels.get(0);
                        if (popupListModel == null) break handled;
                        StringBuilder payTypeMessage = StringUtils.newBuilderFromString("paytype selected  ");
                        Logger.log((new StringBuilder()).append(payTypeMessage.append(popupListModel.id).append("  ").append(popupListModel.desc).toString()).toString(), activity.TAG);
                        vm = activity.getListFilterViewModel();
                        if (vm == null) break handled;
                        // Every branch passes the description as the third argument; only the
                        // position of the id changes: second for type, third for time, fourth for
                        // pay type, fifth for order.
                        ActListFragmentViewModel.updateFilter(vm, null, null, popupListModel.desc, popupListModel.id, null, 19);
                        break selected;
                    }

                    popupListModel = (PopupListModel) selectedModels.get(0);
                    if (popupListModel == null) break handled;
                    StringBuilder timeMessage = StringUtils.newBuilderFromString("time selected  ");
                    Logger.log((new StringBuilder()).append(timeMessage.append(popupListModel.id).append("  ").append(popupListModel.desc).toString()).toString(), activity.TAG);
                    vm = activity.getListFilterViewModel();
                    if (vm == null) break handled;
                    ActListFragmentViewModel.updateFilter(vm, null, popupListModel.id, popupListModel.desc, null, null, 25);
                    break selected;
                }

                popupListModel = (PopupListModel) selectedModels.get(0);
                if (popupListModel == null) break handled;
                StringBuilder actTypeMessage = StringUtils.newBuilderFromString("actType selected  ");
                Logger.log((new StringBuilder()).append(actTypeMessage.append(popupListModel.id).append("  ").append(popupListModel.desc).toString()).toString(), activity.TAG);
                // The index starts at zero and is compared directly with the pager's current item.
                Iterator<ActivityType> iterator = activity.getFirstLevelActTypes().iterator();

                // a first-level type switches to its tab unless that tab is already shown
                int typeIndex = 0;
                boolean pageSwitched;
                while (true) {
                    if (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next().getActivityTypeId(), popupListModel.id)) {
                            ViewPager2 actVp = (ViewPager2) activity._$_findCachedViewById(R.id.actListViewPager);
                            Intrinsics.checkExpressionValueIsNotNull(actVp, "actListViewPager");
                            // If the match is already the current page, the loop does not stop: it
                            // goes on scanning and normally ends without switching, so the filter
                            // is updated instead.
                            if (actVp.getCurrentItem() != typeIndex) {
                                ViewPager2 targetVp = (ViewPager2) activity._$_findCachedViewById(R.id.actListViewPager);
                                Intrinsics.checkExpressionValueIsNotNull(targetVp, "actListViewPager");
                                // Example: a match at index 2 while page 0 is shown moves the
                                // pager to page 2 and skips the filter update.
                                targetVp.setCurrentItem(typeIndex);
                                pageSwitched = true;
                                break;
                            }
                        }

                        ++typeIndex;
                        continue;
                    }

                    // Reached when no entry both matches the id and differs from the current page,
                    // which includes ids found in no first-level type.
                    pageSwitched = false;
                    break;
                }

                if (!pageSwitched) {
                    // The all-types entry is stored with the menu's fixed label "分类" as its
                    // description, not its own "全部".
                    if (Intrinsics.areEqual("全部", popupListModel.desc)) {
                        vm = activity.getListFilterViewModel();
                        if (vm == null) break handled;
                        ActListFragmentViewModel.updateFilter(vm, popupListModel.id, null, "分类", null, null, 26);
                    } else {
                        vm = activity.getListFilterViewModel();
                        if (vm == null) break handled;
                        ActListFragmentViewModel.updateFilter(vm, popupListModel.id, null, popupListModel.desc, null, null, 26);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public FilterSelectionHandler(ActListActivity activity) {
        super(2);
        this.activity = activity;
    }
}
