/*
 * Hides the hot-keyword progress bar of the captured activity when invoked with no arguments. The
 * view is found by id through the activity's cached view lookup.
 */
package app.search.action;

import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;

public final class HideHotProgressAction extends Lambda implements Function0 {

  public final LoadMoreRef captured;

  @Override
  public Object invoke() {
      ProgressBar progressBar = (ProgressBar)this.captured.activity._$_findCachedViewById(R.id.hotProgressBar);
      // If the lookup returns null, this check throws before any visibility change.
      Intrinsics.checkExpressionValueIsNotNull(progressBar, "hotProgressBar");
      // 8 is View.GONE, so the bar also stops taking up layout space.
      progressBar.setVisibility(8);
      return Unit.INSTANCE;
   }

   public HideHotProgressAction(LoadMoreRef captured) {
      super(0);
      this.captured = captured;
   }
}
