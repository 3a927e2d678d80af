/*
 * Zero-argument callback that opens a team chat after sign-up. On invoke it passes the captured
 * model's team id to the captured IM provider's startTeamIM.
 */
package act.detail.callbacks;

import com.dorvinix.act.model.ActSignSuccessOptionModel;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignSuccessTeamChat extends Lambda implements Function0 {
    public final ActSignSuccessOptionModel model;
    public final IIMProvider provider;

    @Override
    public Object invoke() {
        // The team id is read only when invoked, not at construction.
        this.provider.startTeamIM(this.model.getTeamId());
        return Unit.INSTANCE;
    }

    public SignSuccessTeamChat(ActSignSuccessOptionModel model, IIMProvider provider) {
        super(0);
        this.model = model;
        this.provider = provider;
    }
}
