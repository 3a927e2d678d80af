package app.user.detail.coroutine;

import android.view.View;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000o0o;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo0;

/**
 * 切换选中的标签位置
 */
public final class PageSelectedHandler extends O0000Oo implements O0000o0o {
    public final PublishJoinTabsFragment host;

    @Override
    public Object invoke(Object viewArg, Object positionArg) {
        View view = (View) viewArg;
        // The position is unboxed before the view check, so a null position fails first with a
        // NullPointerException.
        int position = ((Number) positionArg).intValue();
        // The view argument is never read but must be non-null. A null view ends in a throw before
        // the selected tab changes.
        if (view == null) {
            O0000Oo0.O000000o("<anonymous parameter 0>");
            throw null;
        }
        PublishJoinTabsFragment.setSelectTabPos(host, position);
        return O00oOooo_2.O000000o;
    }

    public PageSelectedHandler(PublishJoinTabsFragment publishJoinTabsFragment) {
        super(2);
        this.host = publishJoinTabsFragment;
    }
}
