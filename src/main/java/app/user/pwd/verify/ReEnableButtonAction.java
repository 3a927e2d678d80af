/*
 * Zero-argument Kotlin function that re-enables the button held by its ModifyPwdStepThreeCapture
 * owner, reading the field on each call.
 */
package app.user.pwd.verify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * 恢复按钮可点击
 */
public final class ReEnableButtonAction extends Lambda implements Function0 {
    public ReEnableButtonAction(ModifyPwdStepThreeCapture modifyPwdStepThreeAction) {
        super(0);
        this.owner = modifyPwdStepThreeAction;
    }

    @Override
    public Object invoke() {
        // The owner's button is read at call time, not captured at construction.
        this.owner.button.setEnabled(true);
        return Unit.INSTANCE;
    }

    public final ModifyPwdStepThreeCapture owner;
}
