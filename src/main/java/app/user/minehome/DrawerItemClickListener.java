/*
 * Click callback for two entries in the mine tab's left drawer; the tag passed at construction
 * picks the branch. Tag 0 opens favorites when logged in; otherwise it dismisses the drawer and
 * opens login. Tag 1 opens recent browsing from the drawer's own context.
 */
package app.user.minehome;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;

import com.dorvinix.user.view.favorites.FavoritesActivity;
import com.dorvinix.user.view.lastBrowse.LastBrowseActivity;
import com.dorvinix.user.view.loginReg.LoginActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public final class DrawerItemClickListener extends Lambda implements Function1 {
    public final int tag;
    /**
     * Both branches cast this to TabMineFragment.CustomDrawerPopupView, so any other object fails
     * with a ClassCastException.
     */
    public final Object drawer;

    @Override
    public final Object invoke(Object o) {
        int i = this.tag;
        Intent intent;
        switch (i) {
            case 0:
                TabMineFragment mineFragment = ((TabMineFragment.CustomDrawerPopupView) this.drawer).getFragment();
                if (AppUtils.isLogin()) {
                    Context context = TabMineFragment.getHostContext2(mineFragment);
                    intent = new Intent(context, FavoritesActivity.class);
                } else {
                    // Closes the drawer before the login screen opens; the logged-in favorites
                    // path leaves the drawer as it was.
                    TabMineFragment.getDrawerPopupView(mineFragment).dismiss();
                    intent = new Intent(mineFragment.getMContext(), LoginActivity.class);
                }

                mineFragment.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Context context = ((TabMineFragment.CustomDrawerPopupView) this.drawer).getContext();
                // The empty Pair array means the started activity gets no extras.
                AnkoInternals.internalStartActivity(context, LastBrowseActivity.class, new Pair[0]);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public DrawerItemClickListener(int i, Object drawer) {
        super(1);
        this.tag = i;
        this.drawer = drawer;
    }
}
