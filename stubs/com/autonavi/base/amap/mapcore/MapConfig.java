// Stand-in for AMap's internal MapConfig: whether a custom map style is on.
package com.autonavi.base.amap.mapcore;

public interface MapConfig {
    boolean isCustomStyleEnable();
}
