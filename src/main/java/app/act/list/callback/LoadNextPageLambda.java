/*
 * Loads the next page of an activity list: it asks the owning fragment's view model for the page
 * info after the current one and passes that to the fragment's load method.
 */
package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.list.ActListFragment;

public final class LoadNextPageLambda extends Lambda implements Function0 {

    public final ActListHolder owner;

    @Override
    public Object invoke() {
        ActListFragment actListFragment = owner.fragment;
        actListFragment.loadActList(ActListFragment.getViewModel(actListFragment).getActListPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }

    public LoadNextPageLambda(ActListHolder claimButton) {
        super(0);
        this.owner = claimButton;
    }
}
