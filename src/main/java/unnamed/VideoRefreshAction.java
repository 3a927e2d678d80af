/*
 * A no-argument Kotlin lambda that calls AbstractNoticeActivity.applyEditState on the activity
 * held as this$0 by the GroupSearchOwner in owner. Case 0 passes true and case 1 passes false; any
 * other caseIndex throws a NullPointerException.
 */
package unnamed;

import app.leavemsg.ui.AbstractNoticeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

// Applies the edit state on the owner's activity: cleared (case 0) or with the current items (case 1).
public final class VideoRefreshAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object owner;

    public VideoRefreshAction(int caseIndex, Object owner) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // A new ArrayList is built on every call, so no list is shared between calls.
                AbstractNoticeActivity.applyEditState(((GroupSearchOwner) owner).this$0, true, new ArrayList());
                return Unit.INSTANCE;
            case 1:
                // getCheckedItems is read when the lambda runs, so it reflects the selection at
                // that moment.
                AbstractNoticeActivity.applyEditState(((GroupSearchOwner) owner).this$0, false, ((GroupSearchOwner) owner).this$0.getNoticeAdapter().getCheckedItems());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
