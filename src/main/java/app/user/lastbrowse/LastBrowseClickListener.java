/*
 * A one-argument function that ignores its argument, launches a coroutine that calls
 * BrowseHistoryClearJobKt.clearBrowseHistory on the IO dispatcher, and returns Unit without
 * waiting for that call to finish.
 */
package app.user.lastbrowse;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.dorvinix.user.view.lastBrowse.LastBrowseActivity;


/**
 * A one-argument click handler. It ignores its argument, starts ClickCoroutineBlock through
 * BuildersKt.launch, and always returns Unit.
 */
public final class LastBrowseClickListener extends Lambda implements Function1 {
    public final LastBrowseActivity activity;

    @Override
    public Object invoke(Object o) {
        // The activity is passed as the CoroutineScope, so the launched job belongs to that scope
        // and is cancelled with it.
        BuildersKt.launch(activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> BrowseHistoryClearJobKt.clearBrowseHistory(continuation));
        return Unit.INSTANCE;
    }


    public LastBrowseClickListener(LastBrowseActivity lastBrowseActivity) {
        // The 1 given to Lambda is the arity that Function1 expects.
        super(1);
        this.activity = lastBrowseActivity;
    }
}
