/*
 * Stops the loading state of the optionButton view found in the activity scope of the owning
 * DetailLoadAction.
 */
package act.detail.callbacks;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionButtonReset extends Lambda implements Function0 {
   public final DetailLoadAction owner;

   public OptionButtonReset(DetailLoadAction d) {
      super(0);
      this.owner = d;
   }

   /**
    * There is no null check, so the lookup must find optionButton in the current layout or the
    * call throws.
    */
   @Override
   public Object invoke() {
       ((LoadingButtonGroup) this.owner.activityScope._$_findCachedViewById(R.id.optionButton)).stopLoading();
       return Unit.INSTANCE;
   }
}
