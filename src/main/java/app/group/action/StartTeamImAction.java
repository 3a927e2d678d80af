/*
 * No-argument callback that opens the team chat through the given IM provider, using the detail
 * model's team id. The model is captured at construction, and its id is read only when the
 * callback runs.
 */
package app.group.action;

import com.dorvinix.act.model.GroupDetailModel;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartTeamImAction extends Lambda implements Function0 {
    public final GroupDetailModel model;
    public final IIMProvider provider;

    public StartTeamImAction(GroupDetailModel model, IIMProvider provider) {
        super(0);
        this.model = model;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        provider.startTeamIM(model.getImTid());
        return Unit.INSTANCE;
    }
}
