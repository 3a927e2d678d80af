// Stand-in for AMap's internal MoveGestureMapMessage: a move of the map by a pixel offset.
package com.autonavi.base.amap.mapcore.message;

public class MoveGestureMapMessage {
    public final int state;
    public final float touchDeltaX;
    public final float touchDeltaY;

    private MoveGestureMapMessage(int state, float touchDeltaX, float touchDeltaY) {
        this.state = state;
        this.touchDeltaX = touchDeltaX;
        this.touchDeltaY = touchDeltaY;
    }

    public static MoveGestureMapMessage obtain(int state, float touchDeltaX, float touchDeltaY) {
        return new MoveGestureMapMessage(state, touchDeltaX, touchDeltaY);
    }
}
