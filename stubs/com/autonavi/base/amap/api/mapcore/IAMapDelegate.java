// Stand-in for AMap's internal IAMapDelegate: the map engine's face as the gesture, compass and style helpers use it; no engine is built here.
package com.autonavi.base.amap.api.mapcore;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.UiSettings;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.mapcore.MapConfig;
import com.autonavi.base.amap.mapcore.message.MoveGestureMapMessage;

public interface IAMapDelegate {
    GLMapEngine getGLMapEngine();

    MapConfig getMapConfig();

    UiSettings getUiSettings();

    void setCustomMapStyle(boolean enable, byte[] styleData);

    void setRunLowFrame(boolean runLowFrame);

    int getEngineIDWithGestureInfo(EAMapPlatformGestureInfo gestureInfo);

    void addGestureMapMessage(int engineId, MoveGestureMapMessage message);

    void moveCamera(CameraUpdate update);
}
