/*
 * Configures the request that loads the detail screen. It reads the activity id and the stored
 * latitude and longitude from the detail activity's delegated properties and calls
 * getActivityDetail with them. DetailLoadSuccessHandler, ActivityModelPoster and
 * DismissDialogAction are attached as the success, error and completion handlers. Each is given
 * this instance to reach the activity.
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

public final class DetailMapSetup extends Lambda implements Function1 {

    public final ActDetailActivity activity;

    @Override
    public Object invoke(Object obj) {
        AccountRequest asyncUnit= (AccountRequest) obj;
        if (asyncUnit==null)
        {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

            ActService actService = (ActService) ApiClient.create(ActService.class);
            String activityId=ActDetailActivity.getActivityId(activity);
            // Throws if the activity id is null, so no request is configured without one.
            Intrinsics.checkNotNullExpressionValue(activityId,"activityId");
            // Longitude is read through delegatedProperties[1] and latitude through [0]; each
            // boxed value is unboxed from Number.
            double longitude=((Number) activity.longitudeDelegate.getValue(activity,ActDetailActivity.delegatedProperties[1])).doubleValue();
            double latitude=((Number)activity.latitudeDelegate.getValue(activity,ActDetailActivity.delegatedProperties[0])).doubleValue();

            // Latitude is passed before longitude, the reverse of the order they are read in.
            asyncUnit.call = actService.getActivityDetail(activityId, latitude, longitude);

        asyncUnit.onSuccess = new DetailLoadSuccessHandler(this);

        // A failure posts its message through ActivityModelPoster; the end of the request dismisses
        // the loading dialog.
        asyncUnit.onError = new ActivityModelPoster(this);

        asyncUnit.onComplete = new DismissDialogAction(this);
        return Unit.INSTANCE;
    }

      public DetailMapSetup(ActDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
