package app.user.favorites.callbacks;

import common.utils.AppUtils;

import androidx.fragment.app.Fragment;

import java.util.List;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000o0o;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo0;

/**
 * 取消收藏成功
 */
public final class UncollectSuccessHandler extends O0000Oo implements O0000o0o {
    public final CollectHost host;

    @Override
    public Object invoke(Object listArg, Object textArg) {
        List list = (List) listArg;
        String text = (String) textArg;
        // A null list does nothing and leaves the loading state as it was.
        if (list != null) {
            FavoritesViewModel vm = host.fragment.viewModel;
            // viewModel must be set before this runs. If it is null, the callback throws without
            // any UI change.
            if (vm != null) {
                vm.getLoadingState().setValue(false);
                AppUtils.showToast((Fragment) host.fragment, (CharSequence) "取消收藏成功");
                // Loading is switched off and the toast shown before the removed items are passed
                // on.
                host.fragment.notifyCancelCollection(list);
                return O00oOooo_2.O000000o;
            }
            O0000Oo0.O00000Oo("vm");
            throw null;
        }
        return O00oOooo_2.O000000o;
    }

    public UncollectSuccessHandler(CollectHost collectHost) {
        super(2);
        this.host = collectHost;
    }
}
