// Stand-in for the NIM UIKit's TimeUtil: milliseconds to whole seconds, rounded.
package com.netease.nim.uikit.common.util.sys;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }
}
