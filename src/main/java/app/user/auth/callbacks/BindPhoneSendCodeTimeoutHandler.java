/*
 * Completion hook of the phone-binding profile update, set by the state initializer: it returns
 * the screen to an editable state by closing the loading dialog and re-enabling the phone field,
 * the code field and the submit button.
 */
package app.user.auth.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.user.R;

import com.google.android.material.button.MaterialButton;

public final class BindPhoneSendCodeTimeoutHandler
extends Lambda<Unit> implements Function0<Unit> {

    public final BindPhoneStateInitializer owner;

    public BindPhoneSendCodeTimeoutHandler(BindPhoneStateInitializer ow) {
        super(0);
        this.owner = ow;
    }

    @Override
    public Unit invoke() {
        // The dialog may be absent, so it is dismissed only when one exists; the three views below
        // are used without such a check and must exist in the layout.
        if (this.owner.activity.loadingDialog != null) {
            this.owner.activity.loadingDialog.dismiss();
        }

        OneKeyClearEditText phoneEt = (OneKeyClearEditText) owner.activity._$_findCachedViewById(R.id.phoneEt);
        phoneEt.setEnabled(true);

        OneKeyClearEditText codeEt = (OneKeyClearEditText) owner.activity._$_findCachedViewById(R.id.codeEt);
        codeEt.setEnabled(true);

        MaterialButton submitBtn = (MaterialButton) owner.activity._$_findCachedViewById(R.id.submitBtn);
        submitBtn.setEnabled(true);

        return Unit.INSTANCE;
    }
}
