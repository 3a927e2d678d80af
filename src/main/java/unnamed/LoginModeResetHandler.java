/*
 * A one-argument Kotlin lambda bound to a LoginActivity: invoked with a non-null UserOauthInfo, it
 * writes 0 under the SP_LOGIN_MODE key of the activity's shared preferences and then finishes the
 * activity. Cases 0 and 1 run the same steps, so caseIndex only has to be 0 or 1; any other value
 * throws a NullPointerException. The UserOauthInfo is only checked for null and never read.
 */
package unnamed;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.user.view.loginReg.LoginActivity;

// Resets the stored login mode and closes the login screen.
public final class LoginModeResetHandler extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Must be a LoginActivity; the cast happens on each invoke, so a wrong type fails only then
     * with a ClassCastException.
     */
    public final Object owner;

    public LoginModeResetHandler(int caseIndex, Object owner) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object v) {
        switch (caseIndex) {
            case 0: {
                UserOauthInfo loginInfo = (UserOauthInfo) v;
                // Whatever Intrinsics.checkNotNullParameter does here, throw null ensures a null argument never
                // reaches the preferences write or finish.
                if (loginInfo == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                SharedPreferences sp = AppUtils.getSharedPreferences((LoginActivity) owner);
                SharedPreferences.Editor editor = sp.edit();
                // Throws if edit() returned null, naming the expression editor in the message.
                Intrinsics.checkNotNullExpressionValue((Object) editor, "editor");
                editor.putInt("SP_LOGIN_MODE", 0);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so finish() is not held up by disk I/O.
                editor.apply();
                ((LoginActivity) owner).finish();
                return Unit.INSTANCE;
            }
            case 1: {
                UserOauthInfo it = (UserOauthInfo) v;
                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                SharedPreferences sp = AppUtils.getSharedPreferences((LoginActivity) owner);
                SharedPreferences.Editor editor = sp.edit();
                Intrinsics.checkNotNullExpressionValue((Object) editor, "editor");
                editor.putInt("SP_LOGIN_MODE", 0);
                editor.apply();
                ((LoginActivity) owner).finish();
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
