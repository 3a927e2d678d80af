/*
 * Creates the popup for the filter menu item at a given index, seeded with the value currently
 * held in the activity's list filter model. Index 0 yields a type popup, 1 a time popup, 2 a
 * pay-type popup, and any other index an order popup. When the view model, the filter model or the
 * stored value is missing, each popup falls back to a fixed default: "0" for time, an empty string
 * for pay type and "ALL" for order. The type popup's list depends on the first-level id last
 * recorded by ActListPageChangeListener.
 */
package app.act.list.callback;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.popupwindow.PopupWindowMenuItem;
import com.dorvinix.act.model.ActListFilterModel;
import com.dorvinix.act.view.list.ActListActivity;

import act.publish.viewmodel.ActListFragmentViewModel;
import app.filter.popup.ActivityTypePopupView;
import app.filter.popup.BasePopupContainer;
import app.filter.popup.OrderByPopupWindow;
import app.filter.popup.PayTypePopup;
import app.filter.popup.TimePopupWindow;

import java.util.List;

/**
 * Returns the popup as Object; the arity 1 given to Lambda matches the single index argument.
 */
public final class FilterSourceFactory extends Lambda implements Function1 {

    public final ActListActivity activity;

    @Override
    public Object invoke(Object index) {
        int position = ((Number) index).intValue();
        BasePopupContainer popupWindow;
        if (position != 0) {
            BasePopupContainer popupContainer;
            String payType;
            if (position == 1) {
                // Every popup is given the activity's context and the same filter menu view.
                androidx.appcompat.app.AppCompatActivity timeContext = activity.getMContext();
                PopupWindowMenuItem timeFilterMenu = (PopupWindowMenuItem) activity._$_findCachedViewById(R.id.filterMenu);
                // Throws if the filter menu view is not found, before any popup is built.
                Intrinsics.checkNotNullExpressionValue(timeFilterMenu, "filterMenu");
                ActListFragmentViewModel vm = activity.getListFilterViewModel();
                String timeId;
                if (vm != null) {
                    ActListFilterModel item = vm.getActListFilterModel();
                    if (item != null) {
                        timeId = item.getTimeSelectedId();
                        if (timeId != null) {
                            popupContainer = new TimePopupWindow(timeContext, timeFilterMenu, timeId);
                            return popupContainer;
                        }
                    }
                }

                // Reached when the view model, the filter model or the stored time id is null.
                timeId = "0";

                popupContainer = new TimePopupWindow(timeContext, timeFilterMenu, timeId);
                return popupContainer;
            } else if (position == 2) {
                androidx.appcompat.app.AppCompatActivity payContext = activity.getMContext();
                PopupWindowMenuItem payFilterMenu = (PopupWindowMenuItem) activity._$_findCachedViewById(R.id.filterMenu);
                Intrinsics.checkNotNullExpressionValue(payFilterMenu, "filterMenu");
                ActListFragmentViewModel vm = activity.getListFilterViewModel();
                if (vm != null) {
                    ActListFilterModel model = vm.getActListFilterModel();
                    if (model != null) {
                        payType = model.getPayType();
                        if (payType != null) {
                            popupContainer = new PayTypePopup(payContext, payFilterMenu, payType);
                            return popupContainer;
                        }
                    }
                }

                // Reached when any link in the chain to the stored pay type is null.
                payType = "";

                popupContainer = new PayTypePopup(payContext, payFilterMenu, payType);
                return popupContainer;
            } else {
                // Every index other than 0, 1 and 2 ends up here, not only 3.
                androidx.appcompat.app.AppCompatActivity orderContext = activity.getMContext();
                PopupWindowMenuItem orderFilterMenu = (PopupWindowMenuItem) activity._$_findCachedViewById(R.id.filterMenu);
                Intrinsics.checkNotNullExpressionValue(orderFilterMenu, "filterMenu");
                ActListFragmentViewModel vm = activity.getListFilterViewModel();
                String odrId;
                if (vm != null) {
                    ActListFilterModel item = vm.getActListFilterModel();
                    if (item != null) {
                        odrId = item.getOrderby();
                        if (odrId != null) {
                            popupContainer = new OrderByPopupWindow(orderContext, orderFilterMenu, odrId);
                            return popupContainer;
                        }
                    }
                }

                odrId = "ALL";
                popupContainer = new OrderByPopupWindow(orderContext, orderFilterMenu, odrId);
                return popupContainer;
            }
        } else {
            String actTypeId;
            androidx.appcompat.app.AppCompatActivity typeContext;
            PopupWindowMenuItem typeFilterMenu;
            List children;
            // An empty recorded id means no specific first-level type is selected, so the
            // first-level types themselves are offered with an empty selection.
            if (Intrinsics.areEqual(activity.firstLevelSelectedTypeId, "")) {
                typeContext = activity.getMContext();
                typeFilterMenu = (PopupWindowMenuItem) activity._$_findCachedViewById(R.id.filterMenu);
                Intrinsics.checkNotNullExpressionValue(typeFilterMenu, "filterMenu");
                children = activity.getFirstLevelActTypes();
                actTypeId = "";
                popupWindow = new ActivityTypePopupView(typeContext, typeFilterMenu, children, actTypeId);
                return popupWindow;
            } else {
                typeContext = activity.getMContext();
                typeFilterMenu = (PopupWindowMenuItem) activity._$_findCachedViewById(R.id.filterMenu);
                Intrinsics.checkNotNullExpressionValue(typeFilterMenu, "filterMenu");
                // Children come from the activity's map keyed by first-level id; a type with no
                // entry gets an empty list rather than null.
                children = (List) activity.getChildActTypeMapData().get(activity.firstLevelSelectedTypeId);
                if (children == null) {
                    children = EmptyList.INSTANCE;
                }

                ActListFragmentViewModel vm = activity.getListFilterViewModel();
                if (vm != null) {
                    ActListFilterModel item = vm.getActListFilterModel();
                    if (item != null) {
                        actTypeId = item.getActType();
                        if (actTypeId != null) {
                            popupWindow = new ActivityTypePopupView(typeContext, typeFilterMenu, children, actTypeId);
                            return popupWindow;
                        }
                    }
                }

                // With no stored type choice, the first-level id itself is passed as the
                // selection, although the list holds only its children.
                actTypeId = activity.firstLevelSelectedTypeId;
                popupWindow = new ActivityTypePopupView(typeContext, typeFilterMenu, children, actTypeId);
                return popupWindow;
            }
        }
    }

    public FilterSourceFactory(ActListActivity activity) {
        super(1);
        this.activity = activity;
    }
}
