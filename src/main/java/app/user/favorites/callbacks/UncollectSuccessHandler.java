/*
 * Success callback for removing favorites. With a non-null list, it clears the loading flag on the
 * fragment's FavoritesViewModel, shows a confirmation toast, and hands the list to the fragment's
 * notifyCancelCollection. A null list does nothing.
 */
package app.user.favorites.callbacks;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 取消收藏成功
 */
public final class UncollectSuccessHandler extends Lambda implements Function2 {
    public final CollectHost host;

    @Override
    public Object invoke(Object listArg, Object textArg) {
        List list = (List) listArg;
        String text = (String) textArg;
        if (list != null) {
            FavoritesViewModel vm = host.fragment.viewModel;
            // The view model must already be set. If it is still null, Kotlin's
            // uninitialized-property error for vm is raised, and neither the toast nor the notify
            // happens.
            if (vm != null) {
                vm.getLoadingState().setValue(false);
                AppUtils.showToast((Fragment) host.fragment, (CharSequence) "取消收藏成功");
                host.fragment.notifyCancelCollection(list);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public UncollectSuccessHandler(CollectHost collectHost) {
        super(2);
        this.host = collectHost;
    }
}
