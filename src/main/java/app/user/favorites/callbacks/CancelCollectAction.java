/*
 * Runs after a cancel-favorite request succeeds. With a non-null result list it clears the view
 * model's loading flag, shows a success toast, then hands the list to the owner's refreshList. A
 * null result does nothing, so the loading state stays as it was.
 */
package app.user.favorites.callbacks;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CancelCollectAction extends Lambda implements Function2 {
    public final CollectHost host;

    public CancelCollectAction(CollectHost collectHost) {
        super(2);
        this.host = collectHost;
    }

    public Object invoke(Object result, Object message) {
        List list = (List) result;
        if (list != null) {
            FavoritesVideoViewModel viewModel = this.host.owner.viewModel;
            // If the owner's view model has not been set yet, this throws an
            // UninitializedPropertyAccessException naming "vm".
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
            }
            viewModel.getLoadingState().setValue(false);
            AppUtils.showToast((Fragment) this.host.owner, "取消收藏成功");
            this.host.owner.refreshList(list);
        }
        return Unit.INSTANCE;
    }
}
