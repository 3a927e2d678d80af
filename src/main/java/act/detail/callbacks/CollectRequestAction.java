/*
 * Sets up an AccountRequest that adds the activity in activityModel to the current user's
 * collection. When invoked with the request, it sets the service call, turns on the loading
 * display, and attaches CollectSuccessHandler for success and CollectRequestLoadingHideAction for
 * errors. Both callbacks read this object's fields when they run, so the fields must stay as the
 * constructor set them.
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

public final class CollectRequestAction extends Lambda implements Function1 {
    public final ActDetailModel activityModel;
    public final ActDetailActivity likeState;
    public final ActDetailModel model;
    /**
     * Weak references to the collect icon, read as an ImageView, and the LoadingButtonGroup, so
     * the pending request does not keep those views alive; either may be cleared when a callback
     * runs.
     */
    public final WeakReference iconRef;
    public final WeakReference buttonGroupRef;

    @Override
    public Object invoke(Object o) {
        AccountRequest receiver = (AccountRequest) o;
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else {
            receiver.call = ApiClient.create(ActService.class).addCollection(AppUtils.getUserId(), this.activityModel.getActivityId());
            receiver.showLoading = true;
            receiver.onSuccess = new CollectSuccessHandler(this);
            receiver.onError(new CollectRequestLoadingHideAction(this));
            return Unit.INSTANCE;
        }
    }

    public CollectRequestAction(ActDetailModel activityModel, ActDetailActivity likeState, ActDetailModel model, WeakReference iconRef, WeakReference buttonGroupRef) {
        super(1);
        this.activityModel = activityModel;
        this.likeState = likeState;
        this.model = model;
        this.iconRef = iconRef;
        this.buttonGroupRef = buttonGroupRef;
    }
}
