/*
 * Last step of the OAuth chain, reaching the host through OauthLoginAction and its
 * OauthDialogAction. It records the sign-in with MobclickAgent, saves the login mode in shared
 * preferences and asks the host to fetch the user's information.
 */
package app.user.auth.callbacks;

import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class OauthSignInAction extends Lambda implements Function1 {
    public final OauthLoginAction owner;

    public OauthSignInAction(OauthLoginAction owner) {
        super(1);
        this.owner = owner;
    }

    public Object invoke(Object o) {
        UserOauthInfo info= (UserOauthInfo)o;
        if(info==null){
            Intrinsics.checkNotNullParameter(null, "it");
        }

        MobclickAgent.onProfileSignIn(this.owner.owner.buttonText, info.getUserId());
        SharedPreferences  sharedPreferences = AppUtils.getSharedPreferences(this.owner.owner.host);
        SharedPreferences.Editor  editor = sharedPreferences.edit();

        // Stores 1 under SP_LOGIN_MODE. apply() updates the in-memory preferences at once and
        // writes to disk asynchronously.
        editor.putInt("SP_LOGIN_MODE", 1);
        editor.apply();

        ThirdPartyLoginActivity.getUserInfo(this.owner.owner.host, info.getUserId(), info);
        return  Unit.INSTANCE;
    }
}
