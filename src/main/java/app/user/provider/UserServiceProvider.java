/*
 * Router-registered user service that returns a Retrofit call for a user's video list by
 * delegating to UserProfileApiHolder, passing page, page size and cursor through unchanged; the
 * returned call still has to be executed or enqueued by the caller.
 */
package app.user.provider;

import app.api.error.ActListResult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.router.providerImp.IUserProvider;

@Route(path = "/user/service")
public final class UserServiceProvider implements IUserProvider {
    @Override
    public retrofit2.Call<ActListResult<BaseVideoModel>> getUserVideosList(String userId, int page, int pageSize, long cursor) {
        // A null userId throws before any call is built.
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        return app.user.network.api.UserProfileApiHolder.INSTANCE.getUserVideos(userId, page, pageSize, cursor);
    }

    @Override
    public void init(Context context) {
    }
}
