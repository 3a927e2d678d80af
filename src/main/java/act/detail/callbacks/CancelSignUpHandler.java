/*
 * Two-argument callback that applies a cancel-sign-up response to the activity's cached detail
 * model, then refreshes the attend info and sign button and republishes the detail through the
 * share view model. The second argument is ignored.
 */
package act.detail.callbacks;

import android.content.Context;

import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.act.model.ActSignModel;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.model.BaseActModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CancelSignUpHandler extends Lambda implements Function2 {
   public final ActDetailActivity holder;

   @Override
   public Object invoke(Object result, Object message) {
      ActSignModel model = (ActSignModel)result;
      // A null result leaves the screen untouched and still returns Unit.
      if (model != null) {
         BaseActModel value = (ActDetailModel)ActDetailActivity.getViewModel(this.holder).getActDetail().getValue();
         if (value != null) {
            AppUtils.showToast((Context)this.holder, (CharSequence)"取消报名成功");
            value.setAlreadyAttentFlag(false);
            // The attend count is taken from the response, not derived locally.
            value.setAlreadyAttendNumber(model.getApplyNumber());
            this.holder.updateAttendInfo(value);
            this.holder.updateSignButton(value);
            // Refreshing is posted false here, while SignUpSuccessHandler posts true.
            this.holder.getShareViewModel().getRefreshing().postValue(false);
            this.holder.getShareViewModel().getActDetail().postValue((ActDetailModel) value);
         }
      }

      return Unit.INSTANCE;
   }

   public CancelSignUpHandler(ActDetailActivity wrapper) {
      super(2);
      this.holder = wrapper;
   }
}
