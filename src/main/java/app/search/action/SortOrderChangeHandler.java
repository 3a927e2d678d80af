/*
 * Reacts to a sort tab chosen by index. It moves the indicator to that index, hides the input and
 * maps the index to a SearchSortType. Only when that order differs from the current one does it
 * store the order, reset the page, clear the results behind a loading view and reload them with
 * location.
 */
package app.search.action;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class SortOrderChangeHandler extends Lambda implements Function1 {

  public final SearchActivityRef captured;

   @Override
   public Object invoke(Object value) {
      int it = ((Number)value).intValue();
      ActSearchActivity.indicatorHelperOf(this.captured.activity).selectIndex(it, true);
      this.captured.activity.hideInput();
      SearchSortType order;
      // Index 0 and any index outside 1 to 3 map to ALL. For example, 2 gives HOTTEST and 7 gives
      // ALL.
      if (it != 0) {
         if (it == 1) {
            order = SearchSortType.LATEST;
         } else if (it == 2) {
            order = SearchSortType.HOTTEST;
         } else if (it == 3) {
            order = SearchSortType.NEAREST;
         } else {
            order = SearchSortType.ALL;
         }
      } else {
         order = SearchSortType.ALL;
      }
      // Choosing the order that is already active still moves the indicator and hides the input,
      // but it starts no new request.
      if (this.captured.activity.getSearchParameter2().getOrder() != order) {
         ActSearchActivity.SearchParameter parameter = this.captured.activity.getSearchParameter2();
         // Every branch above assigns order, so this null check never throws.
         if (order == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
         }
         parameter.order = order;
         this.captured.activity.hotKeyPageInfo.resetPage();
         this.captured.activity.getResultAdapter2().setNewData(null);
         this.captured.activity.getResultAdapter2().setEmptyView(AppUtils.getLoadingView(this.captured.activity));
         this.captured.activity.loadSearchResultWhitLocation();
      }

      return Unit.INSTANCE;
   }

   public SortOrderChangeHandler(SearchActivityRef captured) {
      super(1);
      this.captured = captured;
   }
}
