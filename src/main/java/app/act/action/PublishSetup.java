/*
 * Configures the request that loads an activity's details before publishing. It creates an
 * ActService client and calls getActivityDetail with placeName in the id position and zero
 * coordinates. It then attaches PublishDetailResult, PublishEmptyCheck and PublishDismiss as the
 * success, error and completion handlers.
 */
package app.act.action;

import app.api.ActService;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import com.dorvinix.act.view.publish.ActPublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PublishSetup extends Lambda implements Function1 {
    public final ActPublishActivity activity;
    public final String placeName;

    @Override
    public Object invoke(Object param) {
        AccountRequest asyncUnit= (AccountRequest) param;
        // A null receiver fails the Kotlin null check and throws.
        if (asyncUnit ==null)
        {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        ActService actService = (ActService) ApiClient.create(ActService.class);
        // Coordinates are 0.0, 0.0 here, unlike the detail screen, which sends its stored latitude
        // and longitude.
        asyncUnit.call = actService.getActivityDetail(placeName,0.0,0.0);

        //成功回调
        asyncUnit.onSuccess = new PublishDetailResult(this);

        // Both an error and a null success lead to the default publish screen. The end of the call
        // only closes the dialog.
        asyncUnit.onError(new PublishEmptyCheck(this));

        asyncUnit.onComplete(new PublishDismiss(this));
        return Unit.INSTANCE;
    }

    public PublishSetup(ActPublishActivity activity, String placeName) {
        super(1);
        this.activity = activity;
        this.placeName = placeName;
    }
    
}
