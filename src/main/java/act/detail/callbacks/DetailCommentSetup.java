/*
 * Configures the sign-up request for the detail screen. It creates an ActService client, reads the
 * activity id from the owner's detail activity, and calls addActivityUser with that id and a
 * one-based position. SignUpSuccessHandler handles success and DismissSignUpDialog runs at
 * completion.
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

public final class DetailCommentSetup extends Lambda implements Function1 {
    public final ShowSignUpProgress owner;
    /**
     * Zero-based position chosen by the user; the request sends index+1 as a string, so index 0 is
     * sent as "1".
     */
    public final int index;

    @Override
    public Object invoke(Object param) {

        AccountRequest asyncUnit= (AccountRequest) param;
        if (asyncUnit == null)
        {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        ActService actService = (ActService) ApiClient.create(ActService.class);
        String activityId=ActDetailActivity.getActivityId(owner.activity);
        // Throws if getActivityId returned null, before any call is built.
        Intrinsics.checkNotNullExpressionValue(activityId,"activityId");
        asyncUnit.call = actService.addActivityUser(activityId,String.valueOf(index+1));
        //成功回调
        asyncUnit.onSuccess = new SignUpSuccessHandler(this);

        // The end of the call, success or failure, dismisses the sign-up dialog. No onCancel handler is set here.
        asyncUnit.onComplete(new DismissSignUpDialog(this));
        return Unit.INSTANCE;
    }

   public DetailCommentSetup(ShowSignUpProgress owner, int index) {
        super(1);
        this.owner = owner;
        this.index = index;
    }
}
