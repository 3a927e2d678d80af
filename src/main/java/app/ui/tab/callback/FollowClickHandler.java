/*
 * Click handler for the follow button group. It reads the group's checked state to choose follow
 * or unfollow and, when a user id is present, launches the request built by BindFollowActions.
 */
package app.ui.tab.callback;

import app.api.error.RequestLauncherKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.user.R;

public final class FollowClickHandler extends Lambda implements Function1 {

    public final OtherDetailFragment owner;

    public FollowClickHandler(OtherDetailFragment otherDetailFragment) {
        super(1);
        this.owner = otherDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.owner._$_findCachedViewById(R.id.followGroup);
        Intrinsics.checkExpressionValueIsNotNull(loadingButtonGroup, "followGroup");
        // an unchecked group means the click is a follow, a checked one an unfollow
        boolean z = !loadingButtonGroup.isChecked();
        // An empty userId means there is no one to follow, so the group's loading state is stopped
        // and no request is sent.
        if (this.owner.userId.length() == 0) {
            ((LoadingButtonGroup) this.owner._$_findCachedViewById(R.id.followGroup)).stopLoading();
        } else {
            // z is captured now, so the request acts on the state at click time even if the group
            // changes before the request completes.
            RequestLauncherKt.request(this.owner, new BindFollowActions(this.owner, z));
        }
        return Unit.INSTANCE;
    }
}
