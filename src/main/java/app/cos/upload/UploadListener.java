package app.cos.upload;

import java.util.ArrayList;

/**
 * 上传结果回调
 */
public interface UploadListener {


    default void onStart() { onUploadFailed(); }

    void onProgress(int progress, int maxProgress);
    default void onSuccess(String url) { onTitleChanged(url); }

    /** The upload could not go on (the same event as onStart). */
    default void onUploadFailed() {
        onStart();
    }

    /** What the upload is doing now, as a title (the same event as onSuccess). */
    default void onTitleChanged(String title) {
        onSuccess(title);
    }

    /**
     * Succeeded and failed items arrive as separate lists.
     */
    void onResult(ArrayList<String> list, ArrayList<String> failList);
}
