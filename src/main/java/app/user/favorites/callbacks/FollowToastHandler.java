package app.user.favorites.callbacks;

import common.utils.AppUtils;

import androidx.fragment.app.Fragment;

import app.api.error.ApiException;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000Ooo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo0;

public final class FollowToastHandler extends O0000Oo implements O0000Ooo {
    public final FollowHost host;

    @Override
    public Object invoke(Object it) {
        ApiException error = (ApiException) it;
        if (error == null) {
            O0000Oo0.O000000o("it");
            throw null;
        }
        // On failure the row is notified again with payload 2, so it redraws from its unchanged
        // data. Then the message is shown.
        FavoritesActFragment.adapterOf(host.fragment).notifyItemChanged(host.position, 2);
        AppUtils.showToast((Fragment) host.fragment, (CharSequence) error.message);
        return O00oOooo_2.O000000o;
    }

    public FollowToastHandler(FollowHost followHost) {
        super(1);
        this.host = followHost;
    }
}
