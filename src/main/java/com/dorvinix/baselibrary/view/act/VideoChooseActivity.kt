/*
 * Lets the user pick, record or trim a video, settle its cover image, and hand both paths back to
 * the caller through setResult. Storage permission is checked first, then an action sheet is shown
 * whose choices go to VideoChooseActionHandler. The screens it opens report back through
 * onActivityResult. Each video path then passes through setThumbImageWithPath, which checks the
 * duration and routes to trimming, manual cover choice or automatic frame capture. The activity is
 * its own coroutine scope on the main dispatcher, and onDestroy cancels that scope.
 */
package com.dorvinix.baselibrary.view.act

import app.util.AppUtils
import app.click.CommonUtilsKt
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.constant.permission.PermissionGroups
import app.image.preview.VideoChooseActionHandler
import app.image.preview.VideoChooseDelayedPost
import app.base.ui.widget.ActionSheetDialog
import com.dorvinix.baselibrary.R
import com.dorvinix.baselibrary.view.cstmview.cutter.TCVideoCutterActivity
import common.ext.getVideoDuration
import common.utils.init
import common.ext.showDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import kotlin.coroutines.CoroutineContext

class VideoChooseActivity : AppCompatActivity(), CoroutineScope, EasyPermissions.PermissionCallbacks {
    /**
     * Parent job of every coroutine launched here; cancelling it in onDestroy stops a pending
     * frame capture from calling setResult on a finished activity.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    companion object {
        /**
         * @param canDeleteVideo 是否允许删除视频
         */
        fun start(mContext: AppCompatActivity, requestCode: Int, canDeleteVideo: Boolean = false) {
            mContext.startActivityForResult(
                Intent(mContext, VideoChooseActivity::class.java).putExtra(
                    "can_delete_video",
                    canDeleteVideo
                ), requestCode
            )
            // Passing zero for both animations suppresses the open transition.
            mContext.overridePendingTransition(0, 0)
        }
    }

    /**
     * Lazy because the intent is only readable once the activity exists; the default of false
     * leaves the delete item out.
     */
    private val canDeleteVideo by lazy {
        intent.getBooleanExtra(
            "can_delete_video",
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(this@VideoChooseActivity)
        storagePermissionTask()
    }

    /**
     * EasyPermissions calls this again once request code 2 is granted, so the sheet appears
     * without the user reopening the screen; the same code is checked in onPermissionsDenied.
     */
    @AfterPermissionGranted(2)
    private fun storagePermissionTask() {
        if (EasyPermissions.hasPermissions(
                this,
                *PermissionGroups.getStoragePermissions()
            )
        ) {
            val items = mutableListOf(
                ActionSheetDialog.ActionSheetItem("选择视频", "0"),
                ActionSheetDialog.ActionSheetItem("录制视频", "1")
            )
            // The ids "0", "1" and "2" are what the action handler receives.
            if (canDeleteVideo) {
                items.add(ActionSheetDialog.ActionSheetItem("删除视频", "2"))
            }
            AppUtils.showActionSheet(
                this, "选择视频",
                items,
                { VideoChooseDelayedPost(this).invoke() },
                { id, content -> VideoChooseActionHandler(this).invoke(id, content) }
            )
        } else
            CommonUtilsKt.requestPermissions(
                this, R.string.permission_storage,
                2,
                *PermissionGroups.getStoragePermissions()
            )
    }

    private fun setThumbImageWithPath(path: String?) {
        // A null or blank path means nothing usable came back, so the screen closes.
        if (path.isNullOrBlank()) {
            onBackPressed()
            return
        }
        val duration = getVideoDuration(this@VideoChooseActivity, path)
        // The value -1 from getVideoDuration is treated as an unreadable file.
        if (duration == -1L) {
            AppUtils.showToast(this@VideoChooseActivity, "文件打开失败，请重试")
            onBackPressed()
        } else if (duration > 15500) {
            showDialog(
                content = "您选择的视频时间过长，是否剪辑？",
                isCancelable = false,
                positiveName = "去剪辑",
                positive = {
                    TCVideoCutterActivity.start(
                        this@VideoChooseActivity,
                        path,
                        1009
                    )
                },
                negative = {
                    onBackPressed()
                })
        } else {
            showDialog(
                content = "是否去选择封面？",
                isCancelable = false,
                positive = { VideoCoverChooseActivity.start(this@VideoChooseActivity, path, 1011) },
                negative = { selectCoverAuto(path) }, positiveName = "去选择"
            )
        }
    }

    private fun setResultOnFinish(coverPath: String, videoPath: String) {
        // Runs on Main because selectCoverAuto calls this from an IO coroutine, and setResult and
        // onBackPressed belong on the UI thread.
        launch(Dispatchers.Main) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(
                    "result_video_path",
                    videoPath
                )
                putExtra("result_cover_path", coverPath)
            })
            onBackPressed()
        }
    }

    private fun selectCoverAuto(path: String) {
        // Frame extraction runs off the main thread; a null cover is returned to the caller as an
        // empty string.
        launch(Dispatchers.IO) {
            val cover =
                AppUtils.saveVideoFrame(
                    this@VideoChooseActivity,
                    Uri.parse(path),
                    100000
                )
            return@launch setResultOnFinish(cover ?: "", path)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //从应用设置页返回
        if (requestCode == 16061) {
            // The user is not returned to the chooser after visiting app settings, even if the
            // permission is now granted.
            onBackPressed()
            return
        }

        // A cancel or a missing intent from any child screen ends the chooser.
        if (resultCode != Activity.RESULT_OK || data == null) {
            onBackPressed()
            return
        }
        // Codes 1002, 1003 and 1009 each yield a video path that goes through the duration check.
        // Code 1011 carries a finished video and cover, so it skips that check. Unknown codes are
        // ignored.
        val result: String? = when (requestCode) {
            1002
                -> data.getStringArrayListExtra("extra_result_selection_path")!!.firstOrNull()
            1003
                -> data.getStringExtra("video_path")
            1009
                -> data.getStringExtra("video_trim_result")
            1011 -> {
                val coverPath = data.getStringExtra("result_cover_path")
                val videoPath = data.getStringExtra("result_video_path")!!
                if (coverPath.isNullOrBlank()) { //没有选择封面则自动截取封面
                    selectCoverAuto(videoPath)
                    return
                } else {
                    return setResultOnFinish(coverPath, videoPath)
                }

            }
            else -> {
                return
            }
        }
        setThumbImageWithPath(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Forwarding the result lets EasyPermissions rerun the annotated method or call the
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 2) {
            // A permanent denial opens the settings dialog, whose return arrives as request 16061;
            // an ordinary denial just closes the screen.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(this)
                    .setRationale(AppUtils.getString(R.string.permission_storage_set))
                    .setTitle(AppUtils.getString(R.string.notice))
                    .build().show()
            } else
                onBackPressed()
        }
    }

    @JvmField var isResumed = false
    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }


}
