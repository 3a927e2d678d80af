/*
 * Zero-argument Kotlin function that sets the captured button back to enabled each time it is
 * invoked.
 */
package app.user.pwd.verify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * 设置按钮可点击
 */
public final class EnableButtonAction extends Lambda implements Function0 {
    public EnableButtonAction(android.widget.Button modifyPwdStepOneAction) {
        // Arity 0 matches Function0, since no arguments are passed.
        super(0);
        this.owner = modifyPwdStepOneAction;
    }

    @Override
    public Object invoke() {
        this.owner.setEnabled(true);
        return Unit.INSTANCE;
    }
    public final android.widget.Button owner;
}
