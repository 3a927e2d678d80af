/*
 * Collects Android manifest permission names into fixed arrays for location, audio with camera,
 * camera with storage, and storage alone. The instance getters on the INSTANCE singleton and the
 * static getStoragePermissions hand out the shared static arrays themselves, not copies. By
 * contrast, camera() and microphone() build a new one-element array on each call.
 */
package app.constant.permission;

public final class PermissionGroups {

    public static final PermissionGroups INSTANCE;

    public final static String[] LOCATION_PERMISSIONS = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};

    public final static String[] AUDIO_CAMERA_PERMISSIONS = new String[]{android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA};


    public final static String[] CAMERA_STORAGE_PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};

    public final static String[] STORAGE_PERMISSIONS = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};



    public final String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    public final String[] getCameraStoragePermissions() {
        return CAMERA_STORAGE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() { return STORAGE_PERMISSIONS; }

    public static String[] camera() { return new String[]{android.Manifest.permission.CAMERA}; }

    public static String[] microphone() { return new String[]{android.Manifest.permission.RECORD_AUDIO}; }

    public final String[] getAudioCameraPermissions() {
        return AUDIO_CAMERA_PERMISSIONS;
    }


    static {
        // The static initializer runs once when the class is initialized, so INSTANCE is assigned
        // exactly once, as its final modifier requires.
        PermissionGroups instance = new PermissionGroups();
        INSTANCE = instance;

    }
}
