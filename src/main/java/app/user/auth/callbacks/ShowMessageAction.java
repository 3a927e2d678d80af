/*
 * Error callback for the registration screen that shows the ApiException's own message as a toast
 * on the RegisterActivity.
 */
package app.user.auth.callbacks;

import com.dorvinix.user.view.loginReg.RegisterActivity;
import android.content.Context;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.util.AppUtils;

public final class ShowMessageAction extends Lambda implements Function1 {
    public final RegisterActivity owner;

    public  ShowMessageAction(RegisterActivity owner) {
        super(1);
        this.owner =  owner;
    }

    public Object invoke(Object o) {
        ApiException it = (ApiException)o;
        // A null exception throws here, before its message is read. Nothing else, such as a
        // loading dialog, is touched.
        if(it==null){
            Intrinsics.checkNotNullParameter(null, "it");
        }
        AppUtils.showToast((Context)this.owner, (CharSequence)((it).message));
        return Unit.INSTANCE;
    }
}
