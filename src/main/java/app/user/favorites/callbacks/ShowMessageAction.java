package app.user.favorites.callbacks;

import common.utils.AppUtils;

import androidx.fragment.app.Fragment;

import app.api.error.ApiException;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000Ooo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo0;

/**
 * One-argument error callback that shows the ApiException message as a toast on the host fragment.
 * A null error throws before anything is shown.
 */
public final class ShowMessageAction extends O0000Oo implements O0000Ooo {
    public final CollectHost host;

    @Override
    public Object invoke(Object it) {
        ApiException error = (ApiException) it;
        if (error == null) {
            O0000Oo0.O000000o("it");
            throw null;
        }
        AppUtils.showToast((Fragment) host.fragment, (CharSequence) error.message);
        return O00oOooo_2.O000000o;
    }

    public ShowMessageAction(CollectHost collectHost) {
        super(1);
        this.host = collectHost;
    }
}
