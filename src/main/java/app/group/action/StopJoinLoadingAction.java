/*
 * Stops the loading state of the join button on the detail screen. Each time it runs, it looks the
 * button group up by view id through the activity's cached-view lookup.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopJoinLoadingAction extends Lambda implements Function0 {
    public final JoinGroupTask.UserCallback owner;

    public StopJoinLoadingAction(JoinGroupTask.UserCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ((LoadingButtonGroup) owner.outer.activity._$_findCachedViewById(R.id.groupDetailJoinLoadingView)).stopLoading();
        return Unit.INSTANCE;
    }
}
