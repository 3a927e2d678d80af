package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.list.ActListFragment;

/**
 * Loads another page of activities when invoked.
 */
public final class LoadNextPageLambda extends Lambda implements Function0 {

    public final ButtonGroupHolder owner;

    @Override
    public Object invoke() {
        ActListFragment actListFragment = owner.this$0;
        // The page to request comes from the page info held by the fragment's view model.
        actListFragment.loadActList(ActListFragment.getViewModel(actListFragment).getActListPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }

    public LoadNextPageLambda(ButtonGroupHolder claimButton) {
        super(0);
        this.owner = claimButton;
    }
}
