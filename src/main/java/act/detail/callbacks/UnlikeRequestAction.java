/*
 * Sets up an AccountRequest that removes the current user's like from the activity in
 * activityModel, with loading shown. UnlikeSuccessHandler runs on success and clears the like
 * state on model, and LikeLoadingHideAction runs on error and stops the button group's loading.
 * Both callbacks reach back into this object's fields when they run.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.model.ActDetailModel;
import app.api.ActService;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class UnlikeRequestAction extends Lambda implements Function1 {
    public final ActDetailModel activityModel;
    public final ActDetailActivity unlikeState;
    public final ActDetailModel model;
    public final WeakReference iconRef;
    /**
     * Weak references to the like icon, read as an ImageView, and the LoadingButtonGroup, so the
     * pending request does not hold those views; either may be cleared by the time a callback
     * runs.
     */
    public final WeakReference buttonGroupRef;

    @Override
    public Object invoke(Object o) {
        AccountRequest receiver = (AccountRequest) o;
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else {
            receiver.call = ApiClient.create(ActService.class).unlikeActivity(AppUtils.getUserId(), this.activityModel.getActivityId());
            receiver.showLoading = true;
            receiver.onSuccess = new UnlikeSuccessHandler(this);
            receiver.onError(new LikeLoadingHideAction(this));
            return Unit.INSTANCE;
        }
    }

    public UnlikeRequestAction(ActDetailModel activityModel, ActDetailActivity unlikeState, ActDetailModel model, WeakReference iconRef, WeakReference buttonGroupRef) {
        super(1);
        this.activityModel = activityModel;
        this.unlikeState = unlikeState;
        this.model = model;
        this.iconRef = iconRef;
        this.buttonGroupRef = buttonGroupRef;
    }
}
