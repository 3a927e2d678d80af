/*
 * Error callback for the fetch set up by PublishSetup. It opens the default publish screen
 * whatever the exception was.
 */
package app.act.action;

import app.api.error.ApiException;
import com.dorvinix.act.view.publish.ActPublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PublishEmptyCheck extends Lambda implements Function1 {
    public final PublishSetup setup;

    @Override
    public Object invoke(Object param) {
        ApiException it= (ApiException)param;
        // A null exception fails the Kotlin null check and throws, so the screen is not opened.
        if (it==null)
        {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ActPublishActivity.startPublishDefault(setup.activity, null,1);
        return Unit.INSTANCE;
    }

    public PublishEmptyCheck(PublishSetup setup) {
        super(1);
        this.setup = setup;
    }
}
