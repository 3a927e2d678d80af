/*
 * When invoked with no arguments, it calls toggle on the captured activity's filter pop view and
 * returns Unit. This lets a zero-argument Kotlin callback drive the filter popup.
 */
package app.search.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.widget.dialog.loading.LoadingDialog;

public final class ToggleFilterAction extends Lambda implements Function0 {

  public final SearchActivityRef captured;

    @Override
    public Object invoke() {
        this.captured.activity.getFilterPopView().toggle();
        return Unit.INSTANCE;
    }

    public ToggleFilterAction(SearchActivityRef captured) {
        super(0);
        this.captured = captured;
    }
}
