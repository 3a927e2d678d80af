/*
 * Sets up an AccountRequest that calls the service's deleteActivity for the activity id stored in
 * the given ActDetailActivity. It shows loading, runs ActivityCancelCallback on success and
 * OptionButtonReset on error.
 */
package act.detail.callbacks;

import app.api.ActService;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import com.dorvinix.act.view.detail.ActDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailLoadAction extends Lambda implements Function1 {
    public final ActDetailActivity activityScope;

    @Override
    public Object invoke(Object o) {
        AccountRequest receiver = (AccountRequest) o;
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else {
            ActService api = ApiClient.create(ActService.class);
            // The id is read from the activity when the request is set up, not at construction,
            // and Intrinsics checks it is non-null, so a missing id fails here rather than inside
            // the service call.
            String activityId = ActDetailActivity.activityIdOf(this.activityScope);
            Intrinsics.checkExpressionValueIsNotNull(activityId, "activityId");
            receiver.call = api.deleteActivity(activityId);
            receiver.showLoading = true;
            receiver.onSuccess = new ActivityCancelCallback(this);
            receiver.onError(new OptionButtonReset(this));
            return Unit.INSTANCE;
        }
    }

    public DetailLoadAction(ActDetailActivity outer) {
        super(1);
        this.activityScope = outer;
    }
}
