/*
 * Stops loading on the quit button, which it reaches through the outer task's loadingRef. When
 * that reference's get() returns null the call is skipped, so a view that has gone away is not
 * touched.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingButtonAction extends Lambda implements Function0 {
    public final QuitGroupTask.UserCallback parent;

    public StopLoadingButtonAction(QuitGroupTask.UserCallback parent) {
        super(0);
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingView = (LoadingButtonGroup) parent.outer.loadingRef.get();
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
