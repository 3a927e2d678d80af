/*
 * Stops the loading state of the member list's LoadingButtonGroup, packaged as a no-argument
 * Kotlin callback that returns Unit.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupMemListActivity.GroupMemListHolder;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingResetAction extends Lambda implements Function0 {
    public final GroupMemListHolder memListActivityHolder;

    public LoadingResetAction(GroupMemListHolder holder) {
        super(0);
        memListActivityHolder = holder;
    }

    @Override
    public Object invoke() {
        // Here the reference field itself may be null. Both the WeakReference and its referent are
        // checked before stopLoading, so a missing reference or a collected button is silently
        // ignored.
        WeakReference<LoadingButtonGroup> weakReference = this.memListActivityHolder.buttonRef;
        if (weakReference != null) {
            LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) weakReference.get();
            if (loadingButtonGroup != null) {
                loadingButtonGroup.stopLoading();
            }
        }
        return Unit.INSTANCE;
    }
}
