/*
 * Zero-argument callback that dismisses the activity's loading dialog and clears the stored
 * reference.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailActivity;

import app.widget.dialog.loading.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSignUpDialog extends Lambda implements Function0 {
   public final DetailCommentSetup signUpContext;

   @Override
   public Object invoke() {
      LoadingDialog dialog = ActDetailActivity.getLoadingDialog(this.signUpContext.owner.activity);
      // The null check makes repeated calls harmless, and clearing the field lets
      // ShowSignUpProgress create a fresh dialog on the next attempt.
      if (dialog != null) {
         dialog.dismiss();
         ActDetailActivity.setLoadingDialog(this.signUpContext.owner.activity, (LoadingDialog)null);
      }

      return Unit.INSTANCE;
   }

   public DismissSignUpDialog(DetailCommentSetup context) {
      super(0);
      this.signUpContext = context;
   }
}
