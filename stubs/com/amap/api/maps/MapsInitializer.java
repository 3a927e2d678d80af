// Stand-in for AMap's MapsInitializer: there are no map servers here, so the map's network use is off.
package com.amap.api.maps;

public final class MapsInitializer {
    private static boolean netWorkEnable = false;

    private MapsInitializer() {
    }

    public static boolean getNetWorkEnable() {
        return netWorkEnable;
    }
}
