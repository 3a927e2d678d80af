/*
 * Router-registered provider giving the HTTP layer the refresh token saved in shared preferences,
 * or an empty string when none is saved; init does nothing.
 */
package app.user.provider;

import app.util.AppUtils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvinix.http.IRefreshTokenProvider;

@Route(path = "/user/token")
public final class RefreshTokenProvider implements IRefreshTokenProvider {
    @Override
    public String refreshToken() {
        return AppUtils.getSharedPreferences().getString("login_online_refreshToken", "");
    }

    @Override
    public void init(Context context) {
    }
}
