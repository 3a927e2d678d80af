/*
 * Error callback for the OAuth request set up by OauthDialogAction. It shows the exception's
 * message as a toast on the host activity and then closes that activity's loading dialog if one is
 * returned.
 */
package app.user.auth.callbacks;

import android.content.Context;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;
import app.util.AppUtils;

public final class OauthErrorAction extends Lambda implements  Function1 {

    public final OauthDialogAction owner;

    public OauthErrorAction(OauthDialogAction owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        ApiException it =(ApiException)o;
        // A null exception throws here, so the toast below never reads a message from null.
        if(it==null){
            Intrinsics.checkNotNullParameter(null, "it");
        }
        AppUtils.showToast((Context)owner.host, (CharSequence)it.message);
        LoadingDialog dialog = ThirdPartyLoginActivity.getLoadingDialog(owner.host);
        if(dialog!=null){
            dialog.dismiss();
        }
        return  Unit.INSTANCE;
    }
}
