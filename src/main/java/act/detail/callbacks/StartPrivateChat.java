/*
 * Opens a one-to-one chat with the given user by passing the model's user id to the IM provider's
 * startP2PIM.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartPrivateChat extends Lambda implements Function0 {
    public final IIMProvider provider;
    public final BaseUserModel model;

    public StartPrivateChat(IIMProvider r, BaseUserModel m) {
        super(0);
        provider = r;
        model = m;
    }

    @Override
    public Object invoke() {
        // The model is read only when the callback is invoked, so the user id it holds at that
        // moment is the one used.
        provider.startP2PIM(model.getUserId());
        return Unit.INSTANCE;
    }
}
