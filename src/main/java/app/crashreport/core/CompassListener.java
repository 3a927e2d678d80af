/*
 * Turns orientation sensor readings into a heading corrected for screen rotation, then applies it
 * to a marker and, optionally, to the map camera. The constructor looks up the sensor, and
 * registerSensor must be called before any events arrive. The caller must also assign the public
 * marker field, or headings are only recorded. onSensorChanged drops readings that come within 100
 * ms of the last applied change, while the map engine is animating, or when the heading moves less
 * than 3 degrees.
 */
package app.crashreport.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import com.amap.api.maps.CameraUpdateFactory;

public class CompassListener implements SensorEventListener {
    /**
     * Last applied heading in degrees, kept within [-180, 180] and starting at 0; each new heading
     * is compared against it for the 3-degree filter.
     */
    public float bearing;
    public Context context;
    public Marker marker;
    public IAMapDelegate mapDelegate;
    /**
     * Set only when a heading is applied, so the 100 ms window counts from the last applied
     * change, not from the last event.
     */
    public long lastUpdateTime = 0;
    public SensorManager sensorManager = null;
    public Sensor sensor = null;
    /**
     * When true, the camera bearing follows the heading and the marker is counter-rotated; when
     * false, only the marker turns.
     */
    public boolean followMapRotation = true;

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Any failure during the sensor lookup is printed and leaves sensorManager or sensor null, and
     * registerSensor then does nothing.
     */
    public CompassListener(Context context, IAMapDelegate mapDelegate) {
        this.context = context.getApplicationContext();
        try {
            this.mapDelegate = mapDelegate;
            this.sensorManager = (SensorManager) context.getSystemService("sensor");
            if (this.sensorManager != null) {
                // Type 3 is Sensor.TYPE_ORIENTATION, whose values[0] is the azimuth in degrees.
                this.sensor = this.sensorManager.getDefaultSensor(3);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // Handle at most one reading every 100 ms
            if (System.currentTimeMillis() - this.lastUpdateTime < 100L) {
                return;
            }
            // Skip while the map is animating
            if (this.mapDelegate.getGLMapEngine() != null && this.mapDelegate.getGLMapEngine().getAnimateionsCount() > 0) {
                return;
            }
            // Events from any other sensor type are ignored.
            if (event.sensor.getType() == 3) {
                float[] values = event.values;
                int rotationOffset = 0;
                float azimuth = values[0];
                if (this.context != null) {
                    WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
                    if (windowManager != null) {
                        // Compensate for the current screen rotation
                        int rotation = windowManager.getDefaultDisplay().getRotation();
                        // Rotation codes 1, 2 and 3 are Surface.ROTATION_90, ROTATION_180 and
                        // ROTATION_270; ROTATION_0 keeps the offset at 0.
                        if (rotation == 1) {
                            rotationOffset = 90;
                        } else if (rotation == 2) {
                            rotationOffset = 180;
                        } else if (rotation == 3) {
                            rotationOffset = -90;
                        }
                    }
                }
                // Normalize the heading into [-180, 180]
                float heading = (azimuth + rotationOffset) % 360.0F;
                // Java's % keeps the sign of the left operand, so one correction is enough. For
                // example, azimuth 250 with offset 0 gives 250 and becomes -110, azimuth 300 with
                // offset 90 gives 390 % 360 = 30, and azimuth 10 with offset -90 gives -80.
                if (heading > 180.0F) {
                    heading -= 360.0F;
                } else if (heading < -180.0F) {
                    heading += 360.0F;
                }
                // Ignore changes smaller than 3 degrees
                if (!(Math.abs(this.bearing - heading) < 3.0F)) {
                    // A NaN heading makes the comparison false, so it reaches this line and the
                    // bearing is reset to 0.
                    this.bearing = Float.isNaN(heading) ? 0.0F : heading;
                    if (this.marker != null) {
                        try {
                            // With following on, a bearing of 30 turns the camera to 30 and the
                            // marker to -30; with following off, the marker gets 330.
                            if (this.followMapRotation) {
                                this.mapDelegate.moveCamera(CameraUpdateFactory.changeBearing(this.bearing));
                                this.marker.setRotateAngle(-this.bearing);
                            } else {
                                this.marker.setRotateAngle(360.0F - this.bearing);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    // Updated even when no marker is set, so throttling still applies.
                    this.lastUpdateTime = System.currentTimeMillis();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses delay constant 3, SensorManager.SENSOR_DELAY_NORMAL; until this runs, onSensorChanged
     * is never called.
     */
    public void registerSensor() {
        if (this.sensorManager != null && this.sensor != null) {
            this.sensorManager.registerListener(this, this.sensor, 3);
        }
    }
}
