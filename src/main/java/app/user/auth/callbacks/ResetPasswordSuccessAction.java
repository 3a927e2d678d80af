/*
 * Success callback for the password reset request. It shows a fixed success toast on the activity
 * held by the ResetPwdSubmitHandler and then goes back from that screen.
 */
package app.user.auth.callbacks;

import android.content.Context;

import com.dorvinix.user.model.EditUsersModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class ResetPasswordSuccessAction extends Lambda implements Function2 {
    public final ResetPwdSubmitHandler owner;

    public ResetPasswordSuccessAction(ResetPwdSubmitHandler owner) {
        super(2);
        this.owner = owner;
    }

    public Object invoke(Object o, Object value) {
        // Neither the EditUsersModel result nor the string argument is read.
        EditUsersModel model = (EditUsersModel)o;
        String text = (String)value;
        AppUtils.showToast((Context)this.owner.activity, (CharSequence)"重置密码成功");
        this.owner.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
