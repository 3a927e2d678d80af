// Stand-in for AMap's AMap: camera, markers and listeners kept in memory; the own location is the settable one of AMapLocationClient.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final double EQUATOR_METRES_PER_PIXEL_AT_ZOOM_0 = 156543.03392;

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f);
    private MyLocationStyle myLocationStyle;
    private float maxZoomLevel = 20f;
    private float minZoomLevel = 3f;
    private OnMyLocationChangeListener myLocationListener;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }


    /** Moves at once, zoom kept within the limits, and tells the camera listener. */
    public void moveCamera(CameraUpdate update) {
        float zoom = update.zoom != null ? update.zoom : camera.zoom;
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                Math.max(minZoomLevel, Math.min(maxZoomLevel, zoom)), update.bearing != null ? update.bearing : camera.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * There is no animation here: the camera jumps exactly as in moveCamera, whereas the real map
     * animates the change over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Metres per pixel at the camera's latitude and zoom (Web Mercator). */
    public float getScalePerPixel() {
        return (float) (EQUATOR_METRES_PER_PIXEL_AT_ZOOM_0 * Math.cos(Math.toRadians(camera.target.latitude))
                / Math.pow(2, camera.zoom));
    }

    /** Once enabled, the own location is reported to the listener. */
    public void setMyLocationEnabled(boolean enabled) {
        // The fixed client position is reported once, on the next main-thread turn. The real map
        // keeps reporting location updates, and disabling it here does nothing.
        if (enabled) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (myLocationListener != null) {
                    myLocationListener.onMyLocationChange(AMapLocationClient.getLocation());
                }
            });
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(float level) {
        maxZoomLevel = level;
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setMinZoomLevel(float level) {
        minZoomLevel = level;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** A click at a point reaches the clickable marker there, else the map. */
    public void click(LatLng latLng) {
        for (Marker marker : new ArrayList<>(markers)) {
            LatLng position = marker.getPosition();
            if (marker.isClickable() && position.latitude == latLng.latitude && position.longitude == latLng.longitude
                    && markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** No projection is drawn, so every marker counts as on screen. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * The flag is ignored because this stub draws no location overlay. Every marker and the open
     * info window are removed.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        removeInfoWindow();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** Adds the adapter's view for the marker to the map view, in place of any other. */
    public void showInfoWindow(Marker marker) {
        removeInfoWindow();
        if (infoWindowAdapter != null) {
            View window = infoWindowAdapter.getInfoWindow(marker);
            infoWindow = window != null ? window : infoWindowAdapter.getInfoContents(marker);
            if (infoWindow != null) {
                view.addView(infoWindow);
            }
        }
    }

    public void hideInfoWindow(Marker marker) {
        removeInfoWindow();
    }

    private void removeInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
        }
    }
}
