/*
 * Zero-argument callback that dismisses the loading dialog stored on a RegisterActivity.
 */
package app.user.auth.callbacks;

import com.dorvinix.user.view.loginReg.RegisterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

public final class DismissLoadingAction extends Lambda implements Function0 {
    public final RegisterActivity owner;

    public DismissLoadingAction(RegisterActivity owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        LoadingDialog dialog = this.owner.loadingDialog;
        // A null loadingDialog means the property was never set, and
        // throwUninitializedPropertyAccessException throws with the name loadingDialog. dismiss is
        // therefore reached only when a dialog exists.
        if(dialog==null){
            String  propertyName = "loadingDialog";
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
