/*
 * One-argument callback that shows a loading dialog and then launches the sign-up request, passing
 * itself and the argument's int value to DetailCommentSetup.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailActivity;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowSignUpProgress extends Lambda implements Function1 {
   public final ActDetailActivity activity;

   @Override
   public Object invoke(Object arg) {
      // The argument must be a Number, otherwise the cast throws.
      int intValue = ((Number)arg).intValue();
      // An existing dialog is reused, so a second call does not open another one.
      if (ActDetailActivity.getLoadingDialog(this.activity) == null) {
         ActDetailActivity currentActivity = this.activity;
         ActDetailActivity.setLoadingDialog(currentActivity, AppUtils.showLoading(currentActivity.getMContext(), false, "正在报名中..."));
      }

      RequestLauncherKt.request(this.activity, new DetailCommentSetup(this, intValue));
      return Unit.INSTANCE;
   }

   public ShowSignUpProgress(ActDetailActivity activity) {
      super(1);
      this.activity = activity;
   }
}
