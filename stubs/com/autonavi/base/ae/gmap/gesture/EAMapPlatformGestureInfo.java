// Stand-in for AMap's internal EAMapPlatformGestureInfo: the state, kind and place of a gesture.
package com.autonavi.base.ae.gmap.gesture;

public class EAMapPlatformGestureInfo {
    public int mGestureState;
    public int mGestureType;
    public float[] mLocation;
}
