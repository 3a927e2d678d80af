/*
 * Completion callback for a follow or unfollow request. It stops the loading state on the button
 * group, if that view can still be reached through the weak reference.
 */
package app.user.follow.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangeFollowFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChangeFollowAction action;

    @Override
    public Unit invoke() {
        LoadingButtonGroup loadingButtonGroup = this.action.loadingViewRef.get();
        // Null once the view has been collected, e.g. after the screen is gone; then there is
        // nothing to stop.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }

    public ChangeFollowFinishAction(ChangeFollowAction changeFollowAction) {
        super(0);
        this.action = changeFollowAction;
    }
}
