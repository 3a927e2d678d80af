/*
 * Fills in an AccountRequest that sets a group message's examine status to true, using the
 * holder's group id, message id and user id. It turns on the loading indicator and installs
 * SetCheckFlag2Action as the success step.
 */
package app.leavemsg.ui;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.user.network.api.GroupExamineApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestReadMessageAction extends Lambda implements Function1 {
    public final DetailFragmentHolder owner;

    @Override
    public Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        if (accountRequest != null) {
            accountRequest.call = ApiClient.create(GroupExamineApi.class).updateExamineStatus(this.owner.groupId, this.owner.message.getMessageId(), true, this.owner.userId);
            accountRequest.showLoading = true;
            // The success step is given this action, so it can reach the holder's message and
            // activity through owner.owner.
            accountRequest.onSuccess = new SetCheckFlag2Action(this);
            return Unit.INSTANCE;
        }
        // A null request throws here, and none of the fields above are set.
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public RequestReadMessageAction(DetailFragmentHolder detailFragmentHolder) {
        super(1);
        this.owner = detailFragmentHolder;
    }
}
