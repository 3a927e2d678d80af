/*
 * Maps animation progress through a two-piece curve, shared as one instance.
 */
package app.core.base.location.view;

import android.view.animation.Interpolator;

public final class SmoothInterpolator implements Interpolator {
    public static final SmoothInterpolator INSTANCE = new SmoothInterpolator();

    @Override
    public float getInterpolation(float v) {
        // A parabola up to 0.5, then a circular arc: v=0 gives 0, v=0.5 gives 0.5, v=0.75 gives
        // about 0.067, and v=1 gives 0.
        return v <= 0.5F ? (float)(0.5D - (double)2 * (0.5D - (double)v) * (0.5D - (double)v)) : (float)(0.5D - Math.sqrt((1.5F - v) * (v - 0.5F)));
    }
}
