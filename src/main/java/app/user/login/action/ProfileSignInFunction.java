/*
 * Success handler that OAuthConfigAction installs. For a non-null user it reports the user id as a
 * profile sign-in to MobclickAgent. It then hands the action's scope, the user and onCancel to
 * handleOauthInfo. A null user does nothing, and the token is ignored.
 */
package app.user.login.action;

import app.util.AppUtils;

import com.umeng.analytics.MobclickAgent;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProfileSignInFunction extends Lambda<Unit> implements Function2<UserOauthInfo, String, Unit> {
    public final OAuthConfigAction config;

    @Override
    public Unit invoke(UserOauthInfo user, String token) {
        if (user != null) {
            MobclickAgent.onProfileSignIn(user.getUserId());
            SaveUserOauthInfoKt.handleOauthInfo(this.config.scope, user, this.config.onCancel);
        }
        return Unit.INSTANCE;
    }

    public ProfileSignInFunction(OAuthConfigAction config) {
        super(2);
        this.config = config;
    }
}
