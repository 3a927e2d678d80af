/*
 * No-argument callback that calls onBackPressed on the activity reached through the stored
 * BackCallback's this$0 field, then returns Unit so it fits a Kotlin Function0.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailActivity$BackCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressedAction extends Lambda implements Function0 {
    public final ActDetailActivity$BackCallback activityMenu;

    public BackPressedAction(ActDetailActivity$BackCallback outer) {
        super(0);
        this.activityMenu = outer;
    }

    @Override
    public Object invoke() {
        this.activityMenu.this$0.onBackPressed();
        return Unit.INSTANCE;
    }
}
