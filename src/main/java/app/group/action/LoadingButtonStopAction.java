/*
 * Stops the loading state of a button group held through groupRef. When get() returns null nothing
 * happens; otherwise stopLoading is called on that group.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingButtonStopAction extends Lambda implements Function0 {
    public final LoadingButtonRef outer;

    public LoadingButtonStopAction(LoadingButtonRef loadingButtonRef) {
        super(0);
        this.outer = loadingButtonRef;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) outer.outer.groupRef.get();
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
