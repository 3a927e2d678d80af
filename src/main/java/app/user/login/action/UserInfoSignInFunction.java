/*
 * Success handler for a user-info request. For a non-null result it launches saveUserSelfInfo on
 * the IO dispatcher in the owner's scope. Without waiting for that save, it passes the info to the
 * owner's codeApi callback, so codeApi can run before the data is stored. A null result does
 * nothing, and the message is ignored.
 */
package app.user.login.action;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class UserInfoSignInFunction extends Lambda<Unit> implements Function2<UserSelfInfoModel, String, Unit> {
    public final ApiClientSetup scope;

    @Override
    public Unit invoke(UserSelfInfoModel info, String message) {
        if (info != null) {
            BuildersKt.launch(this.scope.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> SaveUserSelfInfoKt.saveUserSelfInfo(info, continuation));
            this.scope.codeApi.invoke(info);
        }
        return Unit.INSTANCE;
    }

    public UserInfoSignInFunction(ApiClientSetup scope) {
        super(2);
        this.scope = scope;
    }
}
