/*
 * Stops loading on a LoadingButtonGroup reached through a ButtonGroupRef's outer holder, packaged
 * as a no-argument Kotlin callback.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupResetButtonAction extends Lambda implements Function0 {
    public final ButtonGroupHolder.ButtonGroupRef searchButtonHolder;

    public GroupResetButtonAction(ButtonGroupHolder.ButtonGroupRef holder) {
        super(0);
        searchButtonHolder = holder;
    }

    @Override
    public Object invoke() {
        // The weak reference sits on the outer holder rather than on the ref itself. If it has
        // been cleared, nothing is stopped.
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.searchButtonHolder.outer.loadingButtonRef.get();
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
