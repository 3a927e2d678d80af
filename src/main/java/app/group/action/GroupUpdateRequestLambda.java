/*
 * Request builder invoked with an AccountRequest receiver: it sets the call to
 * GroupService.deleteGroup for the activity's current group id. It also attaches success and error
 * callbacks, each holding a reference back to this lambda so they can reach the activity.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupUpdateActivity;
import app.api.GroupService;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupUpdateRequestLambda extends Lambda implements Function1 {
    public final GroupUpdateActivity owner;

    @Override
    public Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        if (accountRequest != null) {
            accountRequest.call = ApiClient.INSTANCE.create(GroupService.class).deleteGroup(this.owner.getGroupAddUpdateModel().getGroupId());
            accountRequest.onSuccess = new GroupUpdateSuccessLambda(this);
            accountRequest.onError = new GroupUpdateErrorLambda(this);
            return Unit.INSTANCE;
        }
        // A null receiver throws Kotlin's null-parameter exception, so no request is configured.
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public GroupUpdateRequestLambda(GroupUpdateActivity memberListLoader) {
        super(1);
        this.owner = memberListLoader;
    }
}
