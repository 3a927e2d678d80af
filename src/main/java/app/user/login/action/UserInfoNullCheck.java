/*
 * Shared callback that accepts a UserSelfInfoModel, ignores it and returns Unit; being stateless,
 * one INSTANCE can be reused wherever such a handler is needed.
 */
package app.user.login.action;

import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoNullCheck extends Lambda<Unit> implements Function1<UserSelfInfoModel, Unit> {
    public static final UserInfoNullCheck INSTANCE = new UserInfoNullCheck();

    @Override
    public Unit invoke(UserSelfInfoModel it) {
        return Unit.INSTANCE;
    }

    public UserInfoNullCheck() {
        super(1);
    }
}
