package app.user.auth.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

/**
 * Closes the owner activity's loading dialog.
 */
public final class DismissLoadingAction extends Lambda implements Function0 {
    public final RegisterActivityRef owner;

    public DismissLoadingAction(RegisterActivityRef owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        LoadingDialog dialog = this.owner.activity.loadingDialog;
        // An unset dialog throws the Kotlin uninitialized-property exception rather than being
        // skipped, unlike the reset and login variants.
        if(dialog==null){
            String  propertyName = "loadingDialog";
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
