/*
 * Two-argument callback run after a successful sign-up response. It marks the cached detail as
 * attended, takes the attend count from the response, refreshes the activity's views and share
 * view model, and opens an option dialog.
 */
package act.detail.callbacks;

import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.act.model.ActSignModel;
import com.dorvinix.act.model.ActSignSuccessOptionModel;
import com.dorvinix.act.view.detail.ActDetailActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SignUpSuccessHandler extends Lambda implements Function2 {
   public final DetailCommentSetup signUpContext;

   @Override
   public Object invoke(Object result, Object message) {
      ActSignModel model = (ActSignModel)result;
      // A null result, or an empty detail in the view model, skips all updates.
      if (model != null) {
         ActDetailModel value = (ActDetailModel)ActDetailActivity.getViewModel(signUpContext.owner.activity).getActDetail().getValue();
         if (value != null) {
            value.setAlreadyAttentFlag(true);
            value.setAlreadyAttendNumber(model.getApplyNumber());
            // The sign button is updated before the attend info, the reverse of
            // CancelSignUpHandler. Both read the same modified model.
            signUpContext.owner.activity.updateSignButton(value);
            signUpContext.owner.activity.updateAttendInfo(value);
            signUpContext.owner.activity.getShareViewModel().getActDetail().postValue(value);
            signUpContext.owner.activity.getShareViewModel().getRefreshing().postValue(true);
            final ActDetailActivity actDetailActivity = signUpContext.owner.activity;
            // The dialog is kept in signSuccessDialog. Its option model carries the detail
            // together with the response's getImTid value, and the activity fills the last two
            // listener arguments.
            actDetailActivity.signSuccessDialog = AppUtils.showOptionDialog(actDetailActivity, "快去邀请小伙伴参加吧～", "报名成功", "进入群聊", "分享活动", false, false, 11.0F, 11.0F, 11.0F, new ActSignSuccessOptionModel(value, model.getImTid()), null, actDetailActivity, actDetailActivity);
         }
      }

      return Unit.INSTANCE;
   }

   public SignUpSuccessHandler(DetailCommentSetup context) {
      super(2);
      this.signUpContext = context;
   }
}
