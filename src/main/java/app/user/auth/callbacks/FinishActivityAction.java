/*
 * One-argument error callback that closes the login activity reached through a LoginActivityRef,
 * whatever ApiException it receives.
 */
package app.user.auth.callbacks;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function1 {
    public final LoginActivityRef owner;

    public FinishActivityAction(LoginActivityRef owner) {
        super(1);
        this.owner = owner;
    }

    public Object invoke(Object o) {
        ApiException it = (ApiException)o;
        // checkNotNullParameter rejects a null error by throwing before the activity is finished.
        // Apart from that check, the error's contents are not used.
        if(it==null){
            Intrinsics.checkNotNullParameter(null, "it");
        }

        this.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
