/*
 * Sets up an AccountRequest that likes the activity in detailModel for the current user. Unlike
 * the collect and unlike actions, it turns on showToast rather than showLoading and registers its
 * loading cleanup as onComplete rather than onError. LikeSuccessHandler later updates
 * pendingDetailModel and the icon in activityRef, and LikeRequestLoadingHideAction reads viewRef.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.model.ActDetailModel;

import java.lang.ref.WeakReference;

import app.api.ActService;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LikeRequestAction extends Lambda implements Function1 {
   public final ActDetailActivity holder;
   public final ActDetailModel pendingDetailModel;
   public final ActDetailModel detailModel;
   /**
    * The callbacks read viewRef as a LoadingButtonGroup and activityRef as an ImageView, so the
    * constructor expects the icon as activityReference and the button group as viewReference.
    */
   public final WeakReference viewRef;
   public final WeakReference activityRef;

   // Sets up the like request on the given request receiver.
   @Override
   public Object invoke(Object receiver) {
      AccountRequest request = (AccountRequest)receiver;
      if (request != null) {
         // This call passes the activity id first and the user id second.
         request.call = ApiClient.INSTANCE.create(ActService.class).likeActivity(this.detailModel.getActivityId(), AppUtils.getUserId());
         request.showToast = true;
         request.onSuccess = new LikeSuccessHandler(this);
         request.onComplete = new LikeRequestLoadingHideAction(this);
         return Unit.INSTANCE;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
         throw null;
      }
   }

   public LikeRequestAction(ActDetailModel model, ActDetailActivity state, ActDetailModel pendingModel, WeakReference activityReference, WeakReference viewReference) {
      super(1);
      this.detailModel = model;
      this.holder = state;
      this.pendingDetailModel = pendingModel;
      this.activityRef = activityReference;
      this.viewRef = viewReference;
   }
}
