// Stand-in for AMap's internal GLMapEngine: the animations the map engine runs.
package com.autonavi.base.ae.gmap;

public interface GLMapEngine {
    void clearAnimations(int engineId, boolean finish);

    int getAnimateionsCount();
}
