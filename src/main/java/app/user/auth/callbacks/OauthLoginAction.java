/*
 * Success callback for the OAuth request. When the response carries a UserOauthInfo, it signs in
 * through AppUtils.signIn on the host activity and chains OauthSignInAction as the next step.
 */
package app.user.auth.callbacks;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class OauthLoginAction extends Lambda implements Function2 {

    public final OauthDialogAction owner;

    public OauthLoginAction(OauthDialogAction owner) {
        super(2);
        this.owner = owner;
    }

    public Object invoke(Object o, Object value) {
        UserOauthInfo it = (UserOauthInfo)o;
        String text = (String)value;
        // A null info ends the chain quietly, and the second, string argument is never read.
        if(it!=null){
            AppUtils.signIn(owner.host, it, new OauthSignInAction(this));
        }
        return Unit.INSTANCE;
    }
}
