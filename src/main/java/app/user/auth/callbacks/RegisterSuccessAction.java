/*
 * Success callback for registration. It shows a fixed success toast, logs the Unit result and then
 * leaves the screen through onBackPressed.
 */
package app.user.auth.callbacks;

import com.dorvinix.user.view.loginReg.RegisterActivity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import app.core.Logger;

public final class RegisterSuccessAction extends Lambda implements Function2 {
    public final RegisterActivity owner;

    public RegisterSuccessAction(RegisterActivity owner) {
        super(2);
        this.owner =  owner;
    }

    public Object invoke(Object o, Object value) {
        Unit unit = (Unit)o;
        // The string argument is not read. Apart from the toast and the log, the only effect is
        // the back navigation below.
        String text = (String)value;
        AppUtils.showToast((Context)this.owner, "注册成功");
        Logger.log(unit);
        this.owner.onBackPressed();
        return Unit.INSTANCE;
    }
}
