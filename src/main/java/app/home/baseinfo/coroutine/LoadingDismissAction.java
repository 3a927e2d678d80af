/*
 * No-argument action that stops the loading state of the LoadingButtonGroup. It reaches that group
 * through the button group reference held by the parent of the given FollowUserCallback.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingDismissAction extends Lambda implements Function0 {
    public final FollowUserCallback this$0;

    @Override
    public final Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.this$0.parent.val$buttonGroupRef.get();
        // The reference can yield null, and in that case the stopLoading call is skipped.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }

    public LoadingDismissAction(FollowUserCallback followUserCallback) {
        super(0);
        this.this$0 = followUserCallback;
    }
}
