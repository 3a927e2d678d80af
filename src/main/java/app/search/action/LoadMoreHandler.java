/*
 * Receives one page of hot keywords as an ActListResult and shows its content on the captured
 * activity, along with the captured refresh flag. While pages remain, it advances the search page
 * info and loads the next page. Pages therefore keep arriving until a response marks itself as the
 * last.
 */
package app.search.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.api.error.ActListResult;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class LoadMoreHandler extends Lambda implements Function2 {

  public final LoadMoreRef captured;

  @Override
  public Object invoke(Object value, Object param) {
      ActListResult response = (ActListResult)value;
      String msg = (String)param;
      // A null response ends the chain: nothing is shown and no further page is requested.
      if (response != null) {
         LoadMoreRef ref = this.captured;
         ActSearchActivity.showHotKeys(ref.activity, ref.refresh, response.content);
         // request the next page unless this was the last one
         if (!response.last) {
            this.captured.activity.searchPageInfo.nextPage();
            this.captured.activity.loadHotKey(false);
         }
      }

      return Unit.INSTANCE;
   }

   public LoadMoreHandler(LoadMoreRef captured) {
      super(2);
      this.captured = captured;
   }
}
