/*
 * Fills in an AccountRequest that removes the signed-in user's collection of an activity, with a
 * loading indicator shown. The success and error handlers each receive this object, so they reach
 * the models, the detail screen and the weakly held views kept in its fields.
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

public final class UncollectRequestAction extends Lambda implements Function1 {
    public final ActDetailModel activityModel;
    public final ActDetailModel model;
    public final ActDetailActivity collectState;
    /**
     * Weak references, so a pending request does not keep the icon or the button group from being
     * collected.
     */
    public final WeakReference iconRef;
    public final WeakReference buttonGroupRef;

    @Override
    public Object invoke(Object o) {
        AccountRequest receiver = (AccountRequest) o;
        // A null receiver fails inside Kotlin's null-parameter check, which throws before the
        // following throw null is reached.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else {
            receiver.call = ApiClient.create(ActService.class).removeCollection(AppUtils.getUserId(), this.activityModel.getActivityId());
            receiver.showLoading = true;
            receiver.onSuccess = new CollectCancelSuccessHandler(this);
            receiver.onError(new CollectLoadingHideAction(this));
            return Unit.INSTANCE;
        }
    }

    public UncollectRequestAction(ActDetailModel activityModel, ActDetailActivity collectState, ActDetailModel model, WeakReference iconRef, WeakReference buttonGroupRef) {
        // Arity 1, matching Function1 for Kotlin's Lambda base.
        super(1);
        this.activityModel = activityModel;
        this.collectState = collectState;
        this.model = model;
        this.iconRef = iconRef;
        this.buttonGroupRef = buttonGroupRef;
    }
}
