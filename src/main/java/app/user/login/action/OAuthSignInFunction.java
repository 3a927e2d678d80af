/*
 * Success handler that SmsConfigAction installs. For a non-null user it reports the user id as a
 * profile sign-in to MobclickAgent. It then passes the action's scope, the user and onCancel to
 * handleOauthInfo. The token argument is never used.
 */
package app.user.login.action;

import app.util.AppUtils;

import com.umeng.analytics.MobclickAgent;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OAuthSignInFunction extends Lambda<Unit> implements Function2<UserOauthInfo, String, Unit> {
    public final SmsConfigAction config;

    @Override
    public Unit invoke(UserOauthInfo user, String token) {
        // A null user skips both analytics and storage.
        if (user != null) {
            MobclickAgent.onProfileSignIn(user.getUserId());
            SaveUserOauthInfoKt.handleOauthInfo(this.config.scope, user, this.config.onCancel);
        }
        return Unit.INSTANCE;
    }

    public OAuthSignInFunction(SmsConfigAction config) {
        super(2);
        this.config = config;
    }
}
