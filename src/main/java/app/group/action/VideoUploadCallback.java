/*
 * Connects a video upload to a suspended coroutine. Progress and title events go to the owner's
 * upload progress dialog. Success stores the video id, URL and cover URL on the owner, then
 * resumes the stored Continuation with true. Failure shows a toast, dismisses the dialog and
 * resumes it with false.
 */
package app.group.action;

import app.upload.video.VideoUploadListener;
import app.upload.video.VideoUploadResult;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;

public final class VideoUploadCallback implements VideoUploadListener {
    public final BaseGroupAddUpdActivity owner;
    public final Continuation<Boolean> continuation;

    public VideoUploadCallback(BaseGroupAddUpdActivity owner, Continuation<Boolean> continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public void onUploadProgress(long uploadedSize, long totalSize) {
        BaseGroupAddUpdActivity.getUploadProgressDialogOf(owner).updateProgress(uploadedSize, totalSize);
    }

    @Override
    public void onTitleChanged(String title) {
        BaseGroupAddUpdActivity.getUploadProgressDialogOf(owner).setTitle(title);
    }

    @Override
    public void onUploadSucceed(VideoUploadResult result) {
        // These values are set before resuming, so code that continues after the suspension can
        // read them.
        owner.setVideoUrlAndId(result.videoId, result.videoURL);
        owner.getGroupAddUpdateModel().setVideoCoverUrl(result.coverURL);
        continuation.resumeWith(true);
    }

    @Override
    public void onUploadFailed() {
        // Only the failure path dismisses the dialog here; on success this class leaves it open.
        AppUtils.showToast(owner, "视频上传失败，请重试");
        owner.dismissDialog();
        continuation.resumeWith(false);
    }
}
