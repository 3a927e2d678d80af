package app.user.provider;

import O0000o00.O000000o.O000OoOO;
import common.util.AppUtils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvinix.http.IRefreshTokenProvider;

/**
 * ARouter finds this under the path. refreshToken returns the stored preference, and init needs no
 * setup.
 */
@Route(path = "/user/token")
public final class RefreshTokenProvider implements IRefreshTokenProvider {
    @Override
    public String refreshToken() {
        return AppUtils.getPreference(O000OoOO.O00000oo);
    }

    @Override
    public void init(Context context) {
    }
}
