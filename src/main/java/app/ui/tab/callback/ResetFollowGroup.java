/*
 * Completion callback of the follow request that stops the loading state of the follow button
 * group. It reaches the fragment through BindFollowActions.owner.
 */
package app.ui.tab.callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.user.R;

public final class ResetFollowGroup extends Lambda implements Function0 {

    /**
     * Builder whose owner is the fragment that holds followGroup.
     */
    public final BindFollowActions owner;

    public ResetFollowGroup(BindFollowActions bindFollowActions) {
        super(0);
        this.owner = bindFollowActions;
    }

    @Override
    public Object invoke() {
        ((LoadingButtonGroup) this.owner.owner._$_findCachedViewById(R.id.followGroup)).stopLoading();
        return Unit.INSTANCE;
    }
}
