/*
 * Publishes a short video with a cover, title, description and optional location. The values are
 * gathered in a map-backed VideoUploadModel. A local video is first uploaded through
 * VideoUploadTask, whose success callback swaps in the remote URLs and then publishes. A video
 * already at an http URL is published at once. When the screen opens it starts a
 * location-permission screen, and any result from it triggers a check for a saved Room draft.
 * Leaving with content asks whether to keep one draft or delete all drafts. onStop closes the
 * progress dialog and clears the shared VideoUploader callback and editer.
 */
package com.dorvinix.video.view

import app.util.AppUtils
import common.ext.getVideoDuration
import common.ext.clickWithTrigger
import app.api.error.request


import common.ext.showTipDialog
import common.ext.showToast
import com.dorvinix.baselibrary.uploader.UploadFileDialog
import app.upload.VideoUploadTask
import app.upload.video.VideoUploadListener
import app.upload.video.VideoUploadResult
import app.upload.video.VideoUploader
import com.dorvinix.baselibrary.util.PathUtils
import app.image.preview.BaseActivity
import app.base.ui.widget.ByteLengthInputFilter
import app.base.ui.widget.DialogCallbacks
import app.core.Logger
import com.dorvinix.video.task.PublishVideoTask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.dorvinix.baselibrary.map.view.ChooseMapAddrActivity
import com.dorvinix.baselibrary.model.LocationResultModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.VideoPublishDraftModel
import com.dorvinix.baselibrary.view.act.LocatioPermissionActivity
import com.dorvinix.baselibrary.view.act.VideoChooseActivity
import com.dorvinix.baselibrary.view.act.VideoPreviewActivity
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.baselibrary.view.cstmview.VideoPicUploadCover
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.video.R
import com.dorvinix.video.model.VideoUploadModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

@Route(extras = 2, path = "/video/publish")
class VideoPublishActivity : BaseActivity(R.layout.video_activity_publish) {
    private val TAG = "VideoPublishActivity"
    /**
     * Every key starts as an empty string, and the keys match the properties the screen reads and
     * writes. Checks such as fileUrl.isBlank() in the upload click and in onBackPressed therefore
     * see a blank value, not a missing one, before the user picks anything.
     */
    private val videoUploadModel: VideoUploadModel by lazy {
        VideoUploadModel(
            hashMapOf(
                "coverFileUrl" to "",
                "description" to "",
                "duration" to "",
                "fileId" to "",
                "fileUrl" to "",
                "latitude" to "",
                "longitude" to "",
                "title" to "",
                "cityCode" to "",
                "videoAddress" to ""
            )
        )
    }
    /**
     * One dialog instance serves every upload and publish attempt. The upload click shows it, and
     * it is closed on upload failure, in onStop, or through the companion's dismissLoadingDialog.
     */
    private val uploadProgressDialog by lazy { UploadFileDialog() }
    /**
     * Only the copy sent by publishVideo is affected by this flag, so switching it off and back on
     * restores the location the user already chose.
     */
    private var showVideoLocation = false //是否显示定位

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.appBlack)
        AppUtils.setStatusBarColor(this)
        // The title-bar back button goes through onBackPressed, so it gets the same
        // save-or-discard prompt as the system back key.
        findViewById<CustomTitleBar>(R.id.publishVideoTitleBar).addLeftBackImageButton().setOnClickListener{
            onBackPressed()
        }
    }

    override fun initData() {
        // The permission screen starts 100 ms after initData with request code 1023. The draft
        // check in onActivityResult waits for that result, so it comes after the location step.
        launch {
            delay(100)
            LocatioPermissionActivity.start(mContext, 1023)
        }
    }

    override fun initListener() {
        // The title is limited by ByteLengthInputFilter with a limit of 10, which is applied to
        // every edit, including setText when a draft is restored.
        findViewById<OneKeyClearEditText>(R.id.videoTitle).filters =
            arrayOf<InputFilter>(ByteLengthInputFilter(10))
        findViewById<TextView>(R.id.showLocation).setOnClickListener {
            // The toggle changes only the flag and its icon; the stored address and coordinates
            // stay as they are.
            showVideoLocation = !showVideoLocation
            updateShowLocationIcon()
        }
        findViewById<TextView>(R.id.location).setOnClickListener {
            // The picked place comes back under request code 1008 and overwrites any location
            // filled from the permission screen.
            startActivityForResult(Intent(mContext, ChooseMapAddrActivity::class.java), 1008)
        }
        // Opening and resetting both start the video chooser with 1002. Closing previews the video
        // and cover currently held in the model.
        findViewById<VideoPicUploadCover>(R.id.uploadView).setClickListener(object : DialogCallbacks {
            override fun onOpen() {
                VideoChooseActivity.start(mContext, 1002)
            }

            override fun onReset() {
                VideoChooseActivity.start(mContext, 1002)
            }

            override fun onClose() {
                VideoPreviewActivity.start(mContext, videoUploadModel.fileUrl, videoUploadModel.coverFileUrl)
            }
        })
        findViewById<MaterialButton>(R.id.uploadVideo).clickWithTrigger {
            // With no video chosen, the user gets a toast and nothing is shown or sent.
            if (videoUploadModel.fileUrl.isBlank()) {
                showToast("请添加视频")
                return@clickWithTrigger
            }
            // showNow adds the dialog at once, not through a queued transaction, before the title
            // is set on it.
            uploadProgressDialog.showNow(supportFragmentManager, "loading")
            uploadProgressDialog.setTitle("正在上传信息...")
            // An http fileUrl means the video is already remote, from a draft or an earlier
            // successful upload, so it is published without uploading again.
            if (PathUtils.isHttpUrl(videoUploadModel.fileUrl)) {
                publishVideo()
            } else {
                startUploadVideo(videoUploadModel.fileUrl, videoUploadModel.coverFileUrl)
            }
        }
        findViewById<OneKeyClearEditText>(R.id.videoTitle).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null text is stored as an empty string, which keeps the blank checks in
                // onBackPressed working.
                videoUploadModel.title = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<OneKeyClearEditText>(R.id.videoDesc).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                videoUploadModel.description = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun updateShowLocationIcon() {
        AppUtils.setLeftDrawable(findViewById<TextView>(R.id.showLocation), AppUtils.getDrawable(if (showVideoLocation) R.drawable.ic_show_location_checked else R.drawable.ic_show_location_uncheck))
    }

    /**
     * 读取本地草稿，询问是否加载
     */
    private fun initSaveDataIfNeeded() {
        // The draft is read on IO. Only a video or cover path that is an http URL or an existing
        // file is restored. If a draft's local video was deleted, fileUrl and fileId stay blank,
        // so the upload click asks for a video, while the cover, title and description still come
        // back.
        launch(Dispatchers.IO) {
            val draft = DatabaseFactory.getInstance().videoPublishDraftDao().getDraft()
            if (draft != null) {
                this@VideoPublishActivity.showTipDialog(postionContent = "您本地有未发布的视频，是否加载？", positiveAction = {
                    val selectedVideoPath = draft.selectedVideoPath
                    if (PathUtils.isHttpUrl(selectedVideoPath) || AppUtils.isFileExists(selectedVideoPath)) {
                        videoUploadModel.fileUrl = selectedVideoPath
                        videoUploadModel.fileId = draft.selectedVideoId
                    }
                    val selectedCoverPath = draft.selectedCoverPath
                    if (PathUtils.isHttpUrl(selectedCoverPath) || AppUtils.isFileExists(selectedCoverPath)) {
                        videoUploadModel.coverFileUrl = selectedCoverPath
                        findViewById<VideoPicUploadCover>(R.id.uploadView).setUploadBgWithVideo(selectedCoverPath)
                    }
                    videoUploadModel.duration = draft.duration
                    showVideoLocation = draft.showLocation
                    updateShowLocationIcon()
                    videoUploadModel.title = draft.title
                    findViewById<OneKeyClearEditText>(R.id.videoTitle).setText(draft.title)
                    videoUploadModel.description = draft.desc
                    findViewById<OneKeyClearEditText>(R.id.videoDesc).setText(draft.desc)
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                1002 -> {
                    // The duration value is divided by 1000 and rounded to the nearest whole
                    // number, with ties going up. For example, 15499 gives "15" and 15500 gives
                    // "16".
                    val videoPath = data.getStringExtra("result_video_path")!!
                    val coverPath = data.getStringExtra("result_cover_path")!!
                    //视频信息
                    videoUploadModel.duration =
                        (getVideoDuration(
                            this,
                            videoPath
                        ) / 1000f).roundToInt().toString()
                    videoUploadModel.fileUrl = videoPath                    //视频路径
                    videoUploadModel.coverFileUrl = coverPath               //封面路径

                    // Only the cover preview is updated here, on the main thread; the model fields
                    // are already set above.
                    launch(Dispatchers.Main) {
                        findViewById<VideoPicUploadCover>(R.id.uploadView).setUploadBgWithVideo(coverPath)
                    }
                }
                1008 -> {
                    // With no point returned, latitude and longitude become empty strings, while
                    // the city code and address are stored as given.
                    val latLonPoint = ChooseMapAddrActivity.getLatLonPoint(data)
                    val cityCode = ChooseMapAddrActivity.getCityCode(data)
                    val address = ChooseMapAddrActivity.getAddress(data)
                    videoUploadModel.cityCode = cityCode
                    videoUploadModel.videoAddress = address
                    videoUploadModel.latitude = latLonPoint?.latitude?.toString() ?: ""
                    videoUploadModel.longitude = latLonPoint?.longitude?.toString() ?: ""
                    findViewById<TextView>(R.id.location).text = address
                }
                1023 -> {
                    // The current location from the permission screen fills the same fields as a
                    // map choice, and a later 1008 result replaces it.
                    val locationModel = data.getParcelableExtra<LocationResultModel>("result_location_model")!!
                    findViewById<TextView>(R.id.location).text = locationModel.address
                    videoUploadModel.cityCode = locationModel.cityCode
                    videoUploadModel.videoAddress = locationModel.address
                    videoUploadModel.latitude = locationModel.lat.toString()
                    videoUploadModel.longitude = locationModel.lng.toString()
                }
            }
        }
        // This check sits outside the RESULT_OK test, so the draft prompt runs after every 1023
        // result, even when the permission screen was cancelled or returned no data.
        if (requestCode == 1023) {
            initSaveDataIfNeeded()
        }
    }

    override fun onBackPressed() {
        // Only video, title and description count as edits. A screen with just a location, cover
        // or duration closes without asking.
        if (videoUploadModel.fileUrl.isBlank() && videoUploadModel.title.isBlank() && videoUploadModel.description.isBlank()) {
            super.onBackPressed()
            return
        }

        // Discarding deletes every stored draft on IO before the screen closes on the main thread.
        val discardDraftAction: () -> Unit = {
            //丢弃草稿
            launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().videoPublishDraftDao().deleteAll()
                withContext(Dispatchers.Main) {
                    super.onBackPressed()
                }
            }
        }
        //保存草稿
        val saveToDraftAction: () -> Unit = {
            val video = VideoPublishDraftModel(
                selectedVideoPath = videoUploadModel.fileUrl,
                selectedVideoId = videoUploadModel.fileId,
                selectedCoverPath = videoUploadModel.coverFileUrl,
                title = videoUploadModel.title,
                desc = videoUploadModel.description,
                duration = videoUploadModel.duration,
                showLocation = showVideoLocation
            )
            launch(Dispatchers.IO) {
                // The draft is written on IO, and the screen closes on Main only after the insert
                // returns. It replaces any earlier draft, as only one is read back.
                DatabaseFactory.getInstance().videoPublishDraftDao().deleteAll()
                // The draft keeps the location flag but no address or coordinates. After a
                // restore, the location comes from the 1023 result again.
                DatabaseFactory.getInstance().videoPublishDraftDao().insert(video)
                withContext(Dispatchers.Main) {
                    super.onBackPressed()
                }
            }
        }
        showTipDialog(postionContent = "是否保存本次编辑内容", negetiveContent = "不保存", negetiveAction = discardDraftAction,
            positiveContent = "保存", positiveAction = saveToDraftAction)
    }

    /**
     * 发布视频，未开启定位显示时清除位置信息
     */
    private fun publishVideo() {
        // A copy with a cloned map is sent, so clearing the location and setting the default city
        // code never change videoUploadModel. A retry after a failed publish still has the user's
        // location.
        @Suppress("UNCHECKED_CAST")
        val model = videoUploadModel.copy(videoUploadModel.dataMap.clone() as HashMap<String, String>)
        if (!showVideoLocation) {
            model.videoAddress = ""
            model.latitude = ""
            model.longitude = ""
        }
        // An empty city code is replaced by the fixed default "028", in the copy only.
        if (model.cityCode.isEmpty()) {
            model.cityCode = "028"
        }
        request(PublishVideoTask(this, model))
    }

    /**
     * 上传视频
     */
    private fun startUploadVideo(videoURL: String, imgUrl: String) {
        /**
         * 上传回调监听
         */
        val uploadVideoListener = object : VideoUploadListener {
            // Progress is forwarded to the dialog as raw byte counts.
            override fun onProgress(uploadBytes: Long, totalBytes: Long) {
                uploadProgressDialog.updateProgress(uploadBytes, totalBytes)
            }

            // Failure shows a toast and closes the dialog if it is showing. The model still holds
            // the local path, so the next click uploads again.
            override fun onFailed() {
                showToast("视频上传失败，请重试")
                //上传失败，关闭dialogFragment
                if (uploadProgressDialog.isVisible) {
                    uploadProgressDialog.dismissAllowingStateLoss()
                }
            }

            // The remote URLs and id replace the local paths in videoUploadModel, so a later click
            // takes the http branch and only publishes.
            override fun onSuccess(result: VideoUploadResult) {
                Logger.log("coverURL  ${result.coverURL}", TAG)
                Logger.log("videoId  ${result.videoId}", TAG)
                Logger.log("videoURL  ${result.videoURL}", TAG)
                videoUploadModel.coverFileUrl = result.coverURL
                videoUploadModel.fileId = result.videoId
                videoUploadModel.fileUrl = result.videoURL
                publishVideo()
            }

            override fun onStart(title: String) {
                uploadProgressDialog.setTitle(title)
            }
        }
        // onStart is called directly to set the dialog title before any upload work starts.
        uploadVideoListener.onStart("正在上传信息...")

        // A missing local file goes through the same onFailed path, so the user sees the same
        // toast and the dialog closes.
        if (!PathUtils.isFileExists(videoURL)){
            // 判断文件是否存在
            uploadVideoListener.onFailed()
        } else {
            //文件后缀
            val videoName = AppUtils.fileSuffix(videoURL)
            // The file suffix is passed as the video name, together with the listener, the video
            // path and the cover path.
            request(VideoUploadTask(this@VideoPublishActivity, videoName, uploadVideoListener, videoURL, imgUrl))
        }
    }

    override fun onStop() {
        // Leaving the screen closes the dialog, removes the static upload callback, and cancels
        // and releases any editer, so an upload in progress does not report back here. The user
        // must tap upload again.
        if (uploadProgressDialog.isVisible) {
            uploadProgressDialog.dismissAllowingStateLoss()
        }
        VideoUploader.uploadCallback = null
        VideoUploader.editer?.let { ed ->
            ed.cancel()
            ed.release()
        }
        VideoUploader.editer = null
        super.onStop()
    }

    companion object {
        /** The screen the success page opens from. */
        @JvmStatic
        fun getActivityContext(activity: VideoPublishActivity): Context = activity.mContext

        /** The publish request failed: the progress dialog goes. */
        @JvmStatic
        fun dismissLoadingDialog(activity: VideoPublishActivity) {
            // The dialog is closed only when it is visible, matching the checks in onFailed and
            // onStop.
            if (activity.uploadProgressDialog.isVisible) {
                activity.uploadProgressDialog.dismissAllowingStateLoss()
            }
        }
    }
}
