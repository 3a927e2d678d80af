/*
 * A Runnable that, when run, moves a PositionHost to the stored position intArg. Cases 0 and 2
 * call moveToPosition(intArg, 0) on the host's position controller, cases 1 and 3 call
 * PositionHost.applyPosition, and any other caseIndex throws a NullPointerException.
 */
package unnamed;

import app.feature.common.widget.PositionHost;

// Applies the given position to the host; caseIndex picks the action.
public final class DispatchRunnable implements Runnable {
    public final int caseIndex;
    public final int intArg;
    /**
     * Cast to PositionHost only inside run, so a wrong type fails there.
     */
    public final Object target;

    public DispatchRunnable(int caseIndex, int intArg, Object target) {
        this.caseIndex = caseIndex;
        this.intArg = intArg;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                PositionHost.getPositionController((PositionHost) target).moveToPosition(intArg, 0);
                break;
            case 1:
                PositionHost.applyPosition((PositionHost) target, intArg);
                break;
            case 2:
                PositionHost.getPositionController((PositionHost) target).moveToPosition(intArg, 0);
                break;
            case 3:
                PositionHost.applyPosition((PositionHost) target, intArg);
                break;
            default:
                throw null;
        }
    }
}
