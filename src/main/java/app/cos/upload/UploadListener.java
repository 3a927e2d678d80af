package app.cos.upload;

import java.util.ArrayList;

/**
 * 上传结果回调
 */
public interface UploadListener {


    void onStart();

    void onProgress(int progress, int maxProgress);
    void onSuccess(String url);

    /**
     * Succeeded and failed items arrive as separate lists.
     */
    void onResult(ArrayList<String> list, ArrayList<String> failList);
}
