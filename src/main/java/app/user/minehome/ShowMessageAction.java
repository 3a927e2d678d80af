/*
 * One-argument error callback for the customer service activity: it casts the argument to
 * ApiException and toasts its message, passing the host activity as the Context. A null argument
 * stops in Intrinsics.checkNotNullParameter, which throws a NullPointerException naming it before
 * the throw null line.
 */
package app.user.minehome;

import com.dorvinix.user.view.CustomerServiceActivity;
import app.api.error.ApiException;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class ShowMessageAction extends Lambda implements Function1 {
    public final CustomerServiceActivity host;

    public ShowMessageAction(CustomerServiceActivity bindAccountActivity) {
        super(1);
        this.host = bindAccountActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            AppUtils.showToast((Context) this.host, (CharSequence) apiException.message);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(apiException, "it");
        throw null;
    }
}
