/*
 * The fragment runs submission as a chain of asynchronous steps. submit copies the description
 * into dataMap, shows the progress dialog and uploads the pictures. ImagesUploaded.onResult saves
 * the returned URLs and calls uploadPoster, which leads to refreshCover. refreshCover either
 * uploads a local video or goes straight to sendForm. Every step reads and writes the one
 * ActPublishViewModel, and the dialog is closed through hideLoading at the failure points and when
 * the form request completes. The companion's static accessors let Java callback classes reach the
 * private members.
 */
package app.act.action

import act.publish.viewmodel.ActPublishViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import app.api.ActService
import app.api.error.AccountRequest
import app.api.error.ApiClient
import app.api.error.request
import app.base.ui.widget.ActionSheetDialog.ActionSheetItem
import app.base.ui.widget.BubbleActionListener
import app.click.CommonUtilsKt
import app.cos.upload.UploadListener
import app.ui.base.fragment.BaseFragment
import app.upload.ProgressDialogFragment
import app.upload.UploadFileHelper
import app.upload.VideoUploadTask
import app.upload.video.VideoUploadListener
import app.upload.video.VideoUploadResult
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.view.publish.ActPublishActivity
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer
import com.google.android.material.button.MaterialButton
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat
import common.ext.onClickLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 活动详情, the publish form's second step: the description and up to nine pictures, then the
 * submit. The pictures are uploaded first, then the poster picked in the first step
 * (PublishCallbackImpl hands its URL back through refreshCover), then a video picked or recorded
 * there, then the form goes to the server as a new activity, or as the edited one.
 */
class PublishFragment : BaseFragment(R.layout.act_publish_fragment_detail) {

    /**
     * Obtained for mContext rather than for this fragment, so this is the host's instance and it
     * outlives this fragment.
     */
    val viewModel: ActPublishViewModel by lazy {
        ViewModelProviders.of(mContext).get(ActPublishViewModel::class.java)
    }

    /** Upload progress, shown while the pictures, the poster, the video and the form are sent. */
    private val uploadView by lazy { ProgressDialogFragment() }

    /** Camera capture for the "拍照" item; the photo's path is read back in onActivityResult. */
    private val mediaPicker by lazy {
        // currentPhotoPath, which onActivityResult reads under request code 1005, is set by this
        // object when a photo is captured.
        MediaStoreCompat(mContext, this).apply {
            setCaptureStrategy(CaptureStrategy(false, AppUtils.getFileProviderAuthority()))
        }
    }

    /**
     * Looked up again on each access; requireView throws if this runs before the view exists or
     * after it is destroyed.
     */
    private val previewContainer: CstmGridImgContainer
        get() = requireView().findViewById(R.id.previewContainer)

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // Selecting an item does nothing; only the add tile leads anywhere.
        previewContainer.onCstmGridImgContainerListener = object : BubbleActionListener {
            override fun onItemSelected(i: Int) {}

            // The add tile.
            override fun onDismiss() {
                // The two items carry ids "0" and "1"; PickerResultHandler receives the chosen id
                // and label.
                AppUtils.showActionSheet(requireActivity(), "添加图片",
                    listOf(ActionSheetItem("拍照", "0"), ActionSheetItem("选择图片", "1"))) { id, label ->
                    PickerResultHandler(this@PublishFragment).invoke(id, label)
                }
            }
        }
        requireView().findViewById<MaterialButton>(R.id.publishSubmit).onClickLaunch { submit() }
    }

    override fun initData() {
        // Shows the description kept in dataMap["info"], which submit writes.
        requireView().findViewById<EditText>(R.id.actInfo).setText(viewModel.publishModel.dataMap["info"])
        refresh(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture returns here and does not refresh the grid.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 1004 is the gallery result. Its paths are saved with false; after the upload the
            // same method gets the returned URLs with true.
            1004 -> if (data != null) viewModel.saveUpdImgPaths(Matisse.obtainPathResult(data), false)
            // 1005 is the camera capture. A null path saves nothing, but the grid is still
            // refreshed below.
            1005 -> mediaPicker.currentPhotoPath?.let { viewModel.saveUpdImgPath(it) }
        }
        refresh(this)
    }

    private fun submit() {
        val form = viewModel.publishModel
        // The text goes into the form before any upload, so sendForm later sends it with the rest
        // of dataMap.
        form.dataMap["info"] = requireView().findViewById<EditText>(R.id.actInfo).text.toString()
        // showNow adds the dialog at once, so hideLoading's isAdded check sees it even if a later
        // step fails quickly.
        uploadView.showNow(childFragmentManager, "upload")
        // ImagesUploaded takes over when this upload reports back.
        UploadFileHelper.INSTANCE.uploadFile(this, viewModel.selectedImages, ImagesUploaded())
    }

    /** The pictures hold their URLs now: the poster follows. */
    private fun uploadPoster() {
        // With a poster, PublishCallbackImpl carries on by calling refreshCover; without one, the
        // chain moves straight on.
        if (viewModel.hasPoster()) {
            UploadFileHelper.INSTANCE.uploadFile(this, listOf(viewModel.publishModel.activityCoverImgUrl), PublishCallbackImpl(this))
        } else {
            refreshCover()
        }
    }

    private inner class ImagesUploaded : UploadListener {
        override fun onStart() {
            launch(Dispatchers.Main) {
                AppUtils.showToast(this@PublishFragment, "文件上传失败，请重试")
                hideLoading(this@PublishFragment)
            }
        }

        /**
         * Progress arrives as Int and is widened to the dialog's Long scale.
         */
        override fun onProgress(progress: Int, maxProgress: Int) = uploadView.updateProgress(progress.toLong(), maxProgress.toLong())

        override fun onSuccess(url: String) = uploadView.setTitle(url)

        /**
         * Runs on the main dispatcher so that the ViewModel and the dialog are touched from the
         * main thread.
         */
        override fun onResult(list: ArrayList<String>, failList: ArrayList<String>) {
            launch(Dispatchers.Main) {
                viewModel.saveUpdImgPaths(list, true)
                uploadPoster()
            }
        }
    }

    /** The poster now holds its uploaded URL: a local video is uploaded, then the form is sent. */
    fun refreshCover() {
        val videoPath = viewModel.publishModel.fileUrl
        // A local path such as /sdcard/a.mp4 is uploaded first. An empty value or a value that is
        // already a URL goes straight to sendForm.
        if (videoPath.isBlank() || CommonUtilsKt.isUrl(videoPath)) sendForm() else uploadVideo(videoPath)
    }

    /** As the group and video forms upload theirs: the result's id and URLs replace the local paths. */
    private fun uploadVideo(videoPath: String) {
        val listener = object : VideoUploadListener {
            override fun onUploadProgress(uploadedSize: Long, totalSize: Long) = uploadView.updateProgress(uploadedSize, totalSize)

            override fun onTitleChanged(title: String) = uploadView.setTitle(title)

            override fun onUploadSucceed(result: VideoUploadResult) {
                // The returned video id, video URL and cover URL replace the local paths in the
                // form before it is sent.
                viewModel.setCoverAndVideoPath(result.videoId, result.videoURL, result.coverURL)
                sendForm()
            }

            // A failure ends the chain here: a toast is shown, the dialog is closed and sendForm
            // is never reached.
            override fun onUploadFailed() {
                AppUtils.showToast(this@PublishFragment, "视频上传失败，请重试")
                hideLoading(this@PublishFragment)
            }
        }
        // A missing local file reports failure without starting an upload; otherwise the suffix,
        // path and cover path go to VideoUploadTask.
        if (!AppUtils.isFileExists(videoPath)) listener.onUploadFailed()
        else request(VideoUploadTask(this, AppUtils.fileSuffix(videoPath), listener, videoPath,
            viewModel.publishModel.coverFileUrl) as AccountRequest.() -> Unit)
    }

    private fun sendForm() {
        val form = viewModel.publishModel
        // A host of type ActPublishActivity with a non-null editModel turns the submit into an
        // update of that activity; any other host creates a new one.
        val edited = (activity as? ActPublishActivity)?.editModel
        // The fragment is the scope here, so the request's loading context is the fragment's
        // activity.
        request {
            if (edited == null) {
                call = ApiClient.create(ActService::class.java).createActivity(form.dataMap, viewModel.selectedImages)
                onSuccess = { data, message -> ActivityAddSuccess(this@PublishFragment).invoke(data, message) }
            } else {
                call = ApiClient.create(ActService::class.java).updateActivity(edited.activityId, form.dataMap, viewModel.selectedImages)
                onSuccess = { data, message -> ActivityEditSuccess(this@PublishFragment).invoke(data, message) }
            }
            // The progress dialog is closed in onComplete, the last step of the chain.
            onComplete = { hideLoading(this@PublishFragment) }
        }
    }

    companion object {
        @JvmStatic
        fun getPublishViewModel(fragment: PublishFragment): ActPublishViewModel = fragment.viewModel

        @JvmStatic
        fun getUploadView(fragment: PublishFragment): ProgressDialogFragment = fragment.uploadView

        @JvmStatic
        fun getMediaPicker(fragment: PublishFragment): MediaStoreCompat = fragment.mediaPicker

        @JvmStatic
        fun hideLoading(fragment: PublishFragment) {
            // isAdded skips the dismiss when the dialog was never shown or is already gone. The
            // state-loss variant allows a dismiss after the host has saved its state.
            if (fragment.uploadView.isAdded) fragment.uploadView.dismissAllowingStateLoss()
        }

        /** The grid shows the pictures picked so far. */
        @JvmStatic
        fun refresh(fragment: PublishFragment) {
            // The grid is given the whole selectedImages list each time and is then redrawn.
            fragment.previewContainer.addImagePaths(fragment.viewModel.selectedImages, true)
            fragment.previewContainer.refreshContainerPic()
        }

        @JvmStatic
        fun contextOf(fragment: PublishFragment): Context = fragment.mContext
    }
}
