/*
 * Observes a list value and hands each non-null list to the activity's addHistoryItems. Null
 * emissions are ignored, so they leave the current history unchanged.
 */
package app.search.action;

import androidx.lifecycle.Observer;

import com.dorvinix.act.view.search.ActSearchActivity;

import java.util.List;

public final class SearchResultObserver<T> implements Observer {

   public final ActSearchActivity $activity;

   @Override
   public void onChanged(Object value) {
      List response = (List)value;
      if (response != null) {
         ActSearchActivity.addHistoryItems(this.$activity, response);
      }

   }

   public SearchResultObserver(ActSearchActivity activity) {
      this.$activity = activity;
   }
}
