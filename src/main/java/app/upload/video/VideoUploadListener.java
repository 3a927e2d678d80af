package app.upload.video;

/**
 * Events of one video upload. The group form names them onUploadProgress, onTitleChanged,
 * onUploadSucceed and onUploadFailed; the video publisher names the same events onProgress,
 * onStart(title), onSuccess and onFailed. Each name hands on to its twin, so a listener
 * implements one name of each pair.
 */
public interface VideoUploadListener {

    default void onUploadProgress(long uploadedSize, long totalSize) {
        onProgress(uploadedSize, totalSize);
    }

    default void onProgress(long uploadBytes, long totalBytes) {
        onUploadProgress(uploadBytes, totalBytes);
    }

    default void onTitleChanged(String title) {
        onStart(title);
    }

    default void onStart(String title) {
        onTitleChanged(title);
    }

    default void onUploadSucceed(VideoUploadResult result) {
        onSuccess(result);
    }

    default void onSuccess(VideoUploadResult result) {
        onUploadSucceed(result);
    }

    default void onUploadFailed() {
        onFailed();
    }

    default void onFailed() {
        onUploadFailed();
    }

    /** The upload could not start (no signature for it): reported as a failure. */
    default void onStart() {
        onUploadFailed();
    }
}
