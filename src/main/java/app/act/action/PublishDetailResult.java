/*
 * Success callback for the detail fetch set up by PublishSetup. A non-null detail model opens the
 * publish screen filled with it, while a null one opens the default publish screen.
 */
package app.act.action;

import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.act.view.publish.ActPublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PublishDetailResult extends Lambda implements Function2 {
    
    public final PublishSetup setup;

    @Override
    public Object invoke(Object param,Object errorParam) {
        ActDetailModel it= (ActDetailModel)param;
        String errorMsg= (String)errorParam;
        if (it == null) {
            // This default call, with null and 1, is the same one PublishEmptyCheck makes on
            // error.
            ActPublishActivity.startPublishDefault(setup.activity, null,1);
        } else {
            ActPublishActivity.startPublish(setup.activity, it);
        }
        return Unit.INSTANCE;
    }

    public PublishDetailResult(PublishSetup setup) {
        super(2);
        this.setup = setup;
    }
}
