/*
 * Holds two identical lookup tables from LoginActivity.LoginMode constants to small fixed ints,
 * Code to 1 and Pwd to 2, indexed by ordinal so the numbers stay the same if the enum is
 * reordered. Both tables are filled once in the static block; any other mode would map to 0.
 */
package app.user.auth.callbacks;

import com.dorvinix.user.view.loginReg.LoginActivity;

public final class LoginModeSwitchMap {
    public static final int[] $SwitchMap$com$dorvinix$user$view$loginReg$LoginActivity$LoginMode = new int[LoginActivity.LoginMode.values().length];
    public static final int[] $SwitchMap$com$dorvinix$user$view$loginReg$LoginActivity$LoginMode$;

    static {
        $SwitchMap$com$dorvinix$user$view$loginReg$LoginActivity$LoginMode[LoginActivity.LoginMode.Code.ordinal()] = 1;
        $SwitchMap$com$dorvinix$user$view$loginReg$LoginActivity$LoginMode[LoginActivity.LoginMode.Pwd.ordinal()] = 2;
        $SwitchMap$com$dorvinix$user$view$loginReg$LoginActivity$LoginMode$ = new int[LoginActivity.LoginMode.values().length];
        $SwitchMap$com$dorvinix$user$view$loginReg$LoginActivity$LoginMode$[LoginActivity.LoginMode.Code.ordinal()] = 1;
        $SwitchMap$com$dorvinix$user$view$loginReg$LoginActivity$LoginMode$[LoginActivity.LoginMode.Pwd.ordinal()] = 2;
    }
}
