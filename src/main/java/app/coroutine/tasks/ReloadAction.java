/*
 * Zero-argument callback that calls DouyinFragment.reload on the fragment behind holder and
 * returns Unit.
 */
package app.coroutine.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final ReloadHolder holder;

    public ReloadAction(ReloadHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        DouyinFragment.reload(this.holder.this$0);
        return Unit.INSTANCE;
    }
}
