/*
 * A three-argument Kotlin lambda that, when invoked with three weak references, reads the
 * followHandler callback from the host adapter and reports the stored activity item to it with the
 * stored mode and the first reference. caseIndex, fixed at construction, picks the callback
 * method: case 0 calls onActCancelled and case 1 calls onJoinResult. The second and third
 * references are only null-checked and never passed on.
 */
package unnamed;

import app.team.adapter.ActCallback;
import app.team.adapter.ActListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.model.BaseActModel;

import java.lang.ref.WeakReference;

// Forwards a button group action of an activity item to the adapter's callback.
public final class ButtonGroupBinder extends Lambda implements Function3 {
    /**
     * Only 0 and 1 are handled; any other value makes invoke throw a NullPointerException through
     * throw null.
     */
    public final int caseIndex;
    public final int mode;
    /**
     * Cast to ActListAdapter on every invoke, so followHandler is read when the action fires, not
     * when this object is built.
     */
    public final Object host;
    public final Object activityModel;

    public ButtonGroupBinder(int caseIndex, int mode, Object host, Object activityModel) {
        // super(3) gives the Kotlin Lambda base an arity of three, matching Function3.
        super(3);
        this.caseIndex = caseIndex;
        this.mode = mode;
        this.host = host;
        this.activityModel = activityModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (caseIndex) {
            case 0:
                WeakReference loadingButtonGroup = (WeakReference) p1;
                WeakReference iconView = (WeakReference) p2;
                WeakReference contentView = (WeakReference) p3;
                // Each of the three references goes through Intrinsics.checkNotNullParameter before the
                // callback is reached.
                if (loadingButtonGroup == null) Intrinsics.checkNotNullParameter(null, "loadingButtonGroup");
                if (iconView == null) Intrinsics.checkNotNullParameter(null, "iconView");
                if (contentView == null) Intrinsics.checkNotNullParameter(null, "contentView");
                ActCallback callback = ((ActListAdapter) host).followHandler;
                // With no followHandler set, the action is dropped and Unit is still returned.
                if (callback != null) {
                    callback.onActCancelled(mode, (BaseActModel) activityModel, loadingButtonGroup);
                }
                return Unit.INSTANCE;
            case 1:
                WeakReference loadingButtonGroup2 = (WeakReference) p1;
                WeakReference iconView2 = (WeakReference) p2;
                WeakReference contentView2 = (WeakReference) p3;
                if (loadingButtonGroup2 == null) Intrinsics.checkNotNullParameter(null, "loadingButtonGroup");
                if (iconView2 == null) Intrinsics.checkNotNullParameter(null, "iconView");
                if (contentView2 == null) Intrinsics.checkNotNullParameter(null, "contentView");
                ActCallback callback2 = ((ActListAdapter) host).followHandler;
                if (callback2 != null) {
                    callback2.onJoinResult(mode, (BaseActModel) activityModel, loadingButtonGroup2);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
