/*
 * Zero-argument callback for the password reset screen, reached through a ResetPwdSubmitHandler.
 * It closes the loading dialog if one is set and turns the phone, code, password and
 * repeated-password fields back on.
 */
package app.user.auth.callbacks;

import android.widget.EditText;

import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.user.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

public final class ResetEnableFieldsAction extends Lambda implements Function0 {
    public final ResetPwdSubmitHandler  owner;

    public ResetEnableFieldsAction(ResetPwdSubmitHandler owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        LoadingDialog dialog = this.owner.activity.loadingDialog;
        // Unlike DismissLoadingAction, a missing dialog is simply skipped here. The four fields
        // are therefore re-enabled even when no dialog was ever created.
        if(dialog!=null){
             dialog.dismiss();
        }
        EditText field = (OneKeyClearEditText)this.owner.activity._$_findCachedViewById(R.id.phoneEt);
        field.setEnabled(true);
         field = (OneKeyClearEditText)this.owner.activity._$_findCachedViewById(R.id.codeEt);
        field.setEnabled(true);
         field = (OneKeyClearEditText)this.owner.activity._$_findCachedViewById(R.id.pwdEt);
        field.setEnabled(true);
         field = (OneKeyClearEditText)this.owner.activity._$_findCachedViewById(R.id.pwdAgainEt);
         field.setEnabled(true);

        return Unit.INSTANCE;
    }
}
