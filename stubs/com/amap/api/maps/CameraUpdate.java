// Stand-in for AMap's CameraUpdate: a new target, zoom or bearing; what is not given stays.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final Float bearing;

    CameraUpdate(LatLng target, Float zoom, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }
}
