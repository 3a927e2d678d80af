/*
 * Runs one chat session screen: it loads stored messages page by page into a list, and it sends
 * text, voice, image, location and video messages. It also listens for incoming messages and
 * status changes while the screen is in the foreground. Input events come in through
 * InputView.OnAction. Picker and camera results come back through onActivityResult, are turned
 * into IMMessage objects, and go through sendMessage, which adds them to the adapter before the
 * SDK call reports success or failure. onResume and onPause must stay paired, because they set and
 * clear the chatting account, the observers and the sensor listener together. Subclasses supply
 * only sessionType; the peer or group id comes from the launching intent.
 */
package com.netease.nim.uikit.doorView.message

import app.base.ui.widget.SimpleBottomDialogView
import app.constant.permission.PermissionGroups
import app.image.preview.BaseActivity
import common.ext.clickWithTrigger
import app.util.AppUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.R
import com.netease.nim.uikit.doorView.message.adapter.MessageRvAdapter
import com.netease.nim.uikit.doorView.message.adapter.provider.audio.MessageAudioControl
import com.netease.nim.uikit.doorView.message.inputView.InputView
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.yalantis.ucrop.UCrop
import com.dorvinix.baselibrary.map.view.ChooseMapAddrActivity
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity
import com.dorvinix.titlebarlib.CustomTitleBar

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlin.math.abs

/**
 * Permission callbacks, up-fetch paging and input-panel actions are all handled here. Subclasses
 * must provide sessionType, because every message built or queried here pairs it with sessionId.
 */
abstract class BaseMsgActivity : BaseActivity(R.layout.im_activity_base_msg), EasyPermissions.PermissionCallbacks,
    BaseQuickAdapter.UpFetchListener, InputView.OnAction {
    /**
     * Holds the target file of the last camera capture between launching the camera and its
     * result. It is saved across recreation in onSaveInstanceState.
     */
    private lateinit var cameraFile: File
    /**
     * Invisible content height seen at the previous layout pass; fixAndroidBug5497 compares each
     * new pass against it to detect keyboard changes.
     */
    private var sContentViewInvisibleHeightPre5497 = 0
    /**
     * Baseline decor-view gap recorded while no keyboard is shown; getDecorViewInvisibleHeight
     * subtracts it from larger gaps so that only the keyboard height remains.
     */
    private var sDecorViewDelta = 0
    /**
     * Returned by getDecorViewInvisibleHeight only when the window has no decor view.
     */
    private var sDecorViewInvisibleHeightPre = 0
    /**
     * Proximity sensor, or null when the device has none; the listener is registered only when
     * both this and sensorManager are non-null.
     */
    private var proximitySensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    /**
     * Chat target id read from the "account" extra. It falls back to an empty string when the
     * extra is missing, and sendReceipt then skips receipts because the id is blank.
     */
    protected val sessionId: String by lazy {
        intent.getStringExtra("account") ?: ""
    }
    private val mAdapter: MessageRvAdapter by lazy {
        MessageRvAdapter()
    }

    /**
     * Decides in onResume whether to load the newest page from scratch or only fetch messages that
     * arrived while paused.
     */
    private var isFirstLoad = true//首次加载

    protected abstract val sessionType: SessionTypeEnum

    override fun initListener() {
        // Panel events, sends and record start/stop from the input view are routed back to this
        // activity's OnAction overrides.
        findViewById<InputView>(R.id.inputView).let {
            it.setOnAction(this)
        }
        findViewById<LinearLayout>(R.id.newMsgTipLayout).let {
            // Tapping the new-message tip jumps to the newest message and slides the tip away.
            it.clickWithTrigger {
                smoothScrollToBottom()
                newMsgTipLayoutAnimationVisible(false)
            }
        }
        findViewById<RecyclerView>(R.id.messageRvView).let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Once scrolling settles with the last item on screen, the user has already
                    // seen the new messages, so a visible tip is hidden.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mAdapter.isLastItemVisible) {
                        val newMsgTipLayout =
                            findViewById<LinearLayout>(R.id.newMsgTipLayout)
                        if (newMsgTipLayout.visibility == View.VISIBLE) {
                            newMsgTipLayoutAnimationVisible(false)
                        }
                    }
                }
            })
            // Touching the list closes any open input panel; returning false lets the RecyclerView
            // still handle the touch for scrolling.
            it.setOnTouchListener { _, _ ->
                findViewById<InputView>(R.id.inputView).hideAllPanel()
                false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
//        win设置状态栏颜色
        AppUtils.setStatusBarColor(this)
        AppUtils.setStatusBarColor(this, AppUtils.getColor(R.color.appStatusBar))
        findViewById<CustomTitleBar>(R.id.titleBar).let {
            it.addLeftBackImageButton().clickWithTrigger {
                finish()
            }
        }

        // Installs the keyboard layout listener before the adapter is bound; its scroll call
        // returns early while the adapter is still empty.
        fixAndroidBug5497()
        initRv()
        initSensor()
        isFirstLoad = true

    }

    private fun initRv() {
        // Binding the adapter to the list view must happen before enabling up-fetch, so that
        // scrolling to the top can trigger onUpFetch.
        mAdapter.bindToRecyclerView(findViewById(R.id.messageRvView))
        mAdapter.setUpFetchListener(this)
        mAdapter.setUpFetchEnable(true)
    }

    /**
     * 初始化距离感应器
     */
    private fun initSensor() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        if (sensorManager != null) {
            proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
    }

    /**
     * The first resume loads the newest page anchored on an empty message and jumps to the bottom.
     * Later resumes query forward from the last shown message, and jump only if the user was
     * already at the bottom.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            loadFromLocal(QueryDirectionEnum.QUERY_OLD, true)
        } else {
            loadFromLocal(QueryDirectionEnum.QUERY_NEW, mAdapter.isLastItemVisible)
        }
        isFirstLoad = false
        // Tells the message service which session is open; onPause resets this to
        // MSG_CHATTING_ACCOUNT_NONE so the two always bracket the foreground period.
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(sessionId, sessionType)
        // Observers are registered only while resumed, so messages arriving in the background are
        // picked up by the QUERY_NEW load on the next resume.
        registerObservers(true)
        if (sensorManager != null && proximitySensor != null) {
            sensorManager?.registerListener(
                sensorEventListener, proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Any voice message still playing is stopped when the screen leaves the foreground.
        MessageAudioControl.getInstance().stopAudio()
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        registerObservers(false)
        if (sensorManager != null && proximitySensor != null) {
            sensorManager?.unregisterListener(sensorEventListener)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Checks isInitialized because cameraFile is lateinit and is set only after the user
        // chooses to take a photo.
        if (::cameraFile.isInitialized) {
            outState.putString("camera_file", cameraFile.path)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the capture path so that a result arriving after the activity was recreated can
        // still be handed to gotoUCrop.
        savedInstanceState.getString("camera_file")?.let { cameraFile = File(it) }
    }

    override fun onBackPressed() {
        // The input view may consume back presses, for example to close an open panel, and only
        // when it declines does the activity finish.
        if (isCanOnBack()) {
            super.onBackPressed()
        }
    }

    private fun isCanOnBack(): Boolean {
        return findViewById<InputView>(R.id.inputView).isCanOnBack()
    }

    /**
     * When an input panel opens and shrinks the list, the newest message is scrolled back into
     * view.
     */
    override fun onPanelShow() {
        smoothScrollToBottom()
    }

    /**
     * 发送文本消息
     */
    override fun onPanelSendMsgClick(msg: CharSequence) {
        val textMessage = MessageBuilder.createTextMessage(
            sessionId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
            sessionType, // 聊天类型，单聊或群组
            msg.toString() // 文本内容
        )
        sendMessage(textMessage)
    }

    /**
     * 发送语音消息
     */
    override fun onPanelSendVoiceClick(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        val audioMessage = MessageBuilder.createAudioMessage(
            sessionId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
            sessionType, // 聊天类型，单聊或群组
            audioFile, audioLength
        )
        sendMessage(audioMessage)
    }

    /**
     * 更多 位置
     */
    override fun onPanelMoreLocationClick() {
        // Shows a one-item bottom sheet; picking it opens the map picker, whose coordinates and
        // address come back under CHOOSE_LOCATION_REQUEST.
        val addressSheet = SimpleBottomDialogView.SimpleItemData("发送位置") {
            val intent = Intent(mContext, ChooseMapAddrActivity::class.java)
            startActivityForResult(intent, CHOOSE_LOCATION_REQUEST)
        }
        AppUtils.show(SimpleBottomDialogView(this, listOf(addressSheet)))
    }

    /**
     * 更多 视频
     */
    override fun onPanelMoreVideoClick() {
        val takePhotoSheet = SimpleBottomDialogView.SimpleItemData("拍摄视频") {
            chooseVideoFromCamera()
        }
        val photoAlbumSheet = SimpleBottomDialogView.SimpleItemData("从相册中选择视频") {
            chooseVideoFromLocal()
        }
        AppUtils.show(SimpleBottomDialogView(this, listOf(takePhotoSheet, photoAlbumSheet)))
    }

    override fun onStartAudioRecord() {
        // Keeps the screen on while recording so the display does not time out mid-message;
        // onEndAudioRecord clears the same flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Passing false resets the tip to its normal text and removes the red background that a
        // previous cancel gesture may have left.
        updateTimerTip(false)
        playAudioRecordAnim()
    }

    /**
     * cancel is true while the user's gesture would discard the recording and false when it would
     * not, so the tip switches between the two looks.
     */
    override fun onCancelAudioRecord(cancel: Boolean) {
        updateTimerTip(cancel)
    }

    override fun onEndAudioRecord() {
        window.setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopAudioRecordAnim()
    }

    /**
     * Returns true only when the microphone permission is already held. Otherwise it asks for it
     * and returns false; a later grant does not restart recording, because onPermissionsGranted
     * does not handle RECORD_AUDIO_PER_CODE.
     */
    override fun checkRecordPermission(): Boolean {
        return if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            EasyPermissions.requestPermissions(
                this,
                "发送语音需要以下权限:\n\n获取麦克风",
                RECORD_AUDIO_PER_CODE,
                Manifest.permission.RECORD_AUDIO
            )
            false
        } else true
    }

    /**
     * 更多  图片
     */
    override fun onPanelMorePicClick() {
        val takePhotoSheet = SimpleBottomDialogView.SimpleItemData("拍照") {
            getPhotoFromCamera()
        }
        val photoAlbumSheet = SimpleBottomDialogView.SimpleItemData("从手机相册选择") {
            getPhotoFromAlbum()
        }
        AppUtils.show(SimpleBottomDialogView(this, listOf(takePhotoSheet, photoAlbumSheet)))
    }

    /**
     * 拍照获取图片
     */
    private fun getPhotoFromCamera() {
        // With permission, a new camera file is created and exposed as a content URI with read and
        // write grants so the camera app can write into it. Without permission,
        // onPermissionsGranted calls this method again after a grant.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            this@BaseMsgActivity.cameraFile = AppUtils.createCameraFile(this)
            val uri = AppUtils.getUriForFile(cameraFile)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            this@BaseMsgActivity.startActivityForResult(cameraIntent, CHOOSE_CAMERA_REQUEST)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "拍照需要获取以下权限:\n获取相机",
                PER_PHOTO_CAMERA_REQUEST,
                Manifest.permission.CAMERA
            )
        }
    }

    /**
     * The cropped output goes to cacheDir under a name built from the current time in milliseconds
     * plus ".jpg"; UCrop reports back with UCrop.REQUEST_CROP.
     */
    private fun gotoUCrop(cameraFileTemp: File) {
        val destinationFileCrop =
            Uri.fromFile(
                File(
                    cacheDir,
                    System.currentTimeMillis().toString() + ".jpg"
                )
            )
        UCrop.of(Uri.fromFile(cameraFileTemp), destinationFileCrop)
            .withOptions(defUCropOptions)
            .start(this)
    }

    /**
     * Built once on first crop. The toolbar always uses appStatusBar; the status bar uses
     * default_statusbar_color in day mode and keeps appStatusBar in night mode.
     */
    private val defUCropOptions: UCrop.Options by lazy {
        UCrop.Options().apply {
            //工具栏颜色
            var colorRes = AppUtils.getColor(R.color.appStatusBar)
            setToolbarColor(colorRes)
            //状态栏颜色
            if (!AppUtils.isNightMode(this@BaseMsgActivity)) {
                colorRes = AppUtils.getColor(R.color.default_statusbar_color)
            }
            setStatusBarColor(colorRes)
            //active :选中颜色
            val appBlack = AppUtils.getColor(R.color.appBlack)
            setActiveWidgetColor(appBlack)
            //工具栏控件颜色
            val textColorBlack = AppUtils.getColor(R.color.textColorBlack)
            setToolbarWidgetColor(textColorBlack)
        }
    }

    /**
     * 从相册选择图片
     */
    private fun getPhotoFromAlbum() {
        // The picker shows numbered selections, allows at most 9 images and lays thumbnails out in
        // 4 columns at 0.85 scale. Selected paths come back under CHOOSE_PHOTO_REQUEST as the
        // "extra_result_selection_path" list.
        if (EasyPermissions.hasPermissions(this, *PermissionGroups.getStoragePermissions())) {
            val mimeTypes = com.zhihu.matisse.MimeType.ofImage()
            val selectionCreator = com.zhihu.matisse.Matisse.from(this).choose(mimeTypes)
            selectionCreator.mSelectionSpec.countable = true
            selectionCreator.maxSelectable(9)
            selectionCreator.spanCount(4)
            selectionCreator.mSelectionSpec.orientation = 1
            selectionCreator.thumbnailScale(0.85f)
            selectionCreator.forResult(CHOOSE_PHOTO_REQUEST)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "图片选择需要以下权限:\n\n访问设备上的照片",
                PER_EXTERNAL_STORAGE_REQUEST,
                *PermissionGroups.getStoragePermissions()
            )
        }
    }

    /**
     * 从相册中选择视频
     */
    private fun chooseVideoFromLocal() {
        // Versions below KITKAT use a generic GET_CONTENT request; KITKAT and later pick directly
        // from the external video store. Both report under CHOOSE_VIDEO_LOCAL_REQUEST.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            chooseVideoFromLocalBeforeKitKat()
        } else {
            chooseVideoFromLocalKitKat()
        }
    }

    /**
     * 从相册中选择视频 4.4之前
     */
    private fun chooseVideoFromLocalBeforeKitKat() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        // When no app can handle the request, a toast tells the user there is no gallery app
        // instead of crashing.
        try {
            startActivityForResult(intent, CHOOSE_VIDEO_LOCAL_REQUEST)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this, "你的手机没有图库程序")
        }
    }

    /**
     * 从相册中选择视频 4.4之后
     */
    private fun chooseVideoFromLocalKitKat() {
        val intentPick =
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intentPick.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        try {
            // An ActivityNotFoundException shows the same no-gallery toast; a SecurityException is
            // caught with no message shown.
            startActivityForResult(intentPick, CHOOSE_VIDEO_LOCAL_REQUEST)
        } catch (e1: ActivityNotFoundException) {
            AppUtils.showToast(this, "你的手机没有图库程序")
        } catch (e: SecurityException) {
        }
    }

    /**
     * 从相机获取视频
     */
    private fun chooseVideoFromCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // The recorder returns the recorded file path in the "video_path" extra under
            // CHOOSE_VIDEO_TAKE_REQUEST.
            TxVideoRecordActivity.start(this, CHOOSE_VIDEO_TAKE_REQUEST)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "拍摄视频需要以下权限:\n\n获取相机",
                PER_VIDEO_CAMERA_REQUEST,
                Manifest.permission.CAMERA
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        // Each branch either returns after handling the result itself, or yields one message that
        // is sent by the final sendMessage call.
        val sentMsg: IMMessage = when (requestCode) {
            CHOOSE_PHOTO_REQUEST -> {
                // Each selected path becomes its own image message, sent in list order; the branch
                // then returns so nothing is sent twice.
                data ?: return
                val selectList = data.getStringArrayListExtra("extra_result_selection_path")
                selectList!!.forEach { file ->
                    sendMessage(createImageMessage(File(file)))
                }

                return

            }
            CHOOSE_CAMERA_REQUEST -> {
                // The capture is not sent directly; it goes through cropping first, and the crop
                // result arrives later in the UCrop.REQUEST_CROP branch.
                gotoUCrop(cameraFile)
                return
            }
            UCrop.REQUEST_CROP -> {
                data ?: return
                val resultUri = UCrop.getOutput(data) ?: return
                val filePath = AppUtils.getFilePathFromUri(resultUri, MediaStore.Images.Media.DATA)
                createImageMessage(filePath)
            }
            CHOOSE_LOCATION_REQUEST -> {
                // data may be null here, so it is passed as is to the picker's helpers; a missing
                // point ends the branch without sending.
                val chooseLatLonPoint = ChooseMapAddrActivity.getLatLonPoint(data)
                val address = ChooseMapAddrActivity.getAddress(data)
                chooseLatLonPoint ?: return
                MessageBuilder.createLocationMessage(
                    sessionId, sessionType, chooseLatLonPoint.latitude,
                    chooseLatLonPoint.longitude, address
                )
            }
            CHOOSE_VIDEO_LOCAL_REQUEST -> {  //从本地相册选取视频
                data ?: return
                val localUri = data.data ?: return
                // Gallery videos are checked for existence, size and extension before sending;
                // recorded videos from the camera branch skip these checks.
                val filePath = AppUtils.getFilePathFromUri(localUri, MediaStore.Video.Media.DATA)
                if (!checkVideoFile(filePath)) {
                    return
                }
                createVideoMessage(filePath)
            }
            CHOOSE_VIDEO_TAKE_REQUEST -> {
                data ?: return
                val filePath = data.getStringExtra("video_path") ?: return
                createVideoMessage(File(filePath))
            }
            else -> return
        }
        sendMessage(sentMsg)
    }

    /**
     * 检查视频文件
     */
    private fun checkVideoFile(filePath: File): Boolean {
        if (!filePath.exists()) {
            return false
        }
        // The limit is 40 * 1024 * 1024 = 41,943,040 bytes, so a 41,943,041-byte file is rejected
        // and one of exactly that size passes.
        if (filePath.length() > 40 * 1024 * 1024) {
            AppUtils.showToast(this, "视频文件过大，系统限制为40MB")
            return false
        }

        if (!isInvalidVideoFile(filePath)) {
            AppUtils.showToast(this, "请选择3GP MP4格式的视频文件")
            return false
        }

        return true
    }

    /**
     * 是否是无效的视频文件
     */
    private fun isInvalidVideoFile(f: File): Boolean {
        val name = f.name.lowercase(Locale.getDefault())
        return name.contains("3gp") || name.contains("mp4")
    }

    /*
    创建视频消息
     */
    private fun createVideoMessage(videoFile: File): IMMessage {
        /**
         * 创建视频消息：
         * @param sessionId 会话id
         * @param sessionType 会话类型  点对点、群
         * @param file 视频文件。SDK会读取改文件的后缀，如果不是视频文件消息发不出去
         * @param width 视频画面宽度，单位px
         * @param height 视频画面高度，单位px
         * @param duration 视频时间长度，单位ms
         * @param displayName 视频文件显示名
         */

        //准备路径
        var inputStream: FileInputStream? = null
        // Hashes the whole file by reading it through a DigestInputStream in 262,144-byte chunks;
        // the hex digest becomes the copy's file name.
        val md5 = try {
            inputStream = FileInputStream(videoFile)
            val dis = DigestInputStream(inputStream, MessageDigest.getInstance("MD5"))
            val buf = ByteArray(256 * 1024)
            while (dis.read(buf) > 0) {
            }
            AppUtils.byteArrayToHexStr(dis.messageDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The copy keeps the original extension as written, so "a.MP4" gives "<hex>.MP4", while a
        // name with no dot gives a path ending in ".".
        val copyFilePath = "${cacheDir.path}/video/$md5.${videoFile.name.substringAfterLast('.', "")}"

        // Identical video content always maps to the same copy path, whatever the original file
        // was called.
        val videoFileCopy = File(copyFilePath)
        // 同一视频再次发送时目标文件已存在，直接覆盖
        videoFile.copyTo(videoFileCopy, true)

        var mp: MediaPlayer? = null
        try {
            // Metadata is read from the copy; if the player cannot be created, duration, width and
            // height all fall back to 0.
            mp = MediaPlayer.create(this, Uri.fromFile(videoFileCopy))
        } catch (e: Exception) {
        }
        val duration = (mp?.duration ?: 0).toLong()
        val height = mp?.videoHeight ?: 0
        val width = mp?.videoWidth ?: 0
        // The player is released right after reading metadata so it does not hold the file or
        // decoder.
        mp?.release()
        return MessageBuilder.createVideoMessage(
            sessionId, sessionType, videoFileCopy, duration, width, height, null
        )
    }


    /**
     * 创建图片消息
     */
    private fun createImageMessage(imageFile: File): IMMessage {
        /**
         * 创建图片消息：
         * @param sessionId 会话id
         * @param sessionType 会话类型  点对点、群
         * @param file 图片文件。SDK会读取改文件的后缀，如果不是图片文件消息发不出去
         * @param displayName 图片文件显示名，可以随意填写，但不能为空也必须要填，否则消息该消息发送成功，但是没有附件
         */
        return MessageBuilder.createImageMessage(
            sessionId, sessionType, imageFile,
            imageFile.name
        )
    }

    /**
     * Keeps the newest messages visible when the keyboard changes height. The content child's
     * original bottom padding is captured once; each later layout pass that changes the invisible
     * height sets the padding to that original plus the decor view's keyboard gap, then scrolls to
     * the bottom.
     */
    private fun fixAndroidBug5497() {
        val contentView = findViewById<FrameLayout>(android.R.id.content)
        val contentViewChild = contentView.getChildAt(0)
        val paddingBottom = contentViewChild.paddingBottom
        sContentViewInvisibleHeightPre5497 = getContentViewInvisibleHeight(this)
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val contentViewInvisibleHeight = getContentViewInvisibleHeight(this)
            // Padding is changed only when the invisible height differs from the last pass; this
            // stops the setPadding call from retriggering the same layout listener in a loop.
            if (sContentViewInvisibleHeightPre5497 != contentViewInvisibleHeight) {
                contentViewChild.setPadding(
                    contentViewChild.paddingLeft,
                    contentViewChild.paddingTop, contentViewChild.paddingRight,
                    paddingBottom + getDecorViewInvisibleHeight()
                )
                sContentViewInvisibleHeightPre5497 = contentViewInvisibleHeight
                smoothScrollToBottom()
            }
        }
    }

    private fun getContentViewInvisibleHeight(activity: Activity): Int {
        val contentView = activity.findViewById<View>(android.R.id.content)
        return if (contentView != null) {
            val outRect = Rect()
            contentView.getWindowVisibleDisplayFrame(outRect)

            // The gap is the distance from the content view's bottom to the bottom of the visible
            // frame. A gap no larger than status bar plus navigation bar is treated as no
            // keyboard: with 72 and 126 px bars, a 150 px gap gives 0 and a 900 px gap stays 900.
            var mInvisibleHeight = abs(contentView.bottom - outRect.bottom)
            val s = 0
            //获取statusBar高度
            val resourceId: Int =
                activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int =
                if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else s
            //获取NavigationBar的高度
            val resourceId1: Int =
                activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navigationBarHeight1: Int =
                if (resourceId1 != 0) activity.resources.getDimensionPixelSize(resourceId1) else s
            if (mInvisibleHeight <= statusBarHeight + navigationBarHeight1) {
                mInvisibleHeight = 0

            }

            mInvisibleHeight
        } else {
            // Without a content view, the previous reading is returned, so the caller sees no
            // change.
            sContentViewInvisibleHeightPre5497
        }
    }

    private fun getDecorViewInvisibleHeight(): Int {
        val decorView: View? = window.decorView
        if (decorView != null) {
            val outRect = Rect()
            decorView.getWindowVisibleDisplayFrame(outRect)
            // A gap no larger than the navigation bar is stored as the baseline and reported as 0.
            // Larger gaps have that baseline subtracted: with a 126 px bar, a first gap of 126
            // gives 0, and a later 1026 gives 900.
            var delta = abs(decorView.bottom - outRect.bottom)
            val navigationBarHeight: Int = resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android"
            )
                .let {
                    if (it != 0) resources.getDimensionPixelSize(it) else 0
                }
            if (delta <= navigationBarHeight) {
                sDecorViewDelta = delta
                return 0
            } else {
                delta -= sDecorViewDelta
            }
            return delta
        }
        return sDecorViewInvisibleHeightPre
    }


    private fun smoothScrollToBottom() {
        // Skips scrolling when the list is empty, since there is no bottom position to scroll to.
        if (mAdapter.data.isEmpty()) {
            return
        }
        // Posting delays the scroll until pending layout has run, so newly added items are counted
        // in bottomDataPosition.
        findViewById<RecyclerView>(R.id.messageRvView).post {
            findViewById<RecyclerView>(R.id.messageRvView).smoothScrollToPosition(mAdapter.bottomDataPosition)
        }
    }

    private fun updateTimerTip(cancel: Boolean) {
        if (cancel) {
            findViewById<TextView>(R.id.timerTip).setText(R.string.recording_cancel_tip)
            findViewById<TextView>(R.id.timerTip)
                .setBackgroundResource(R.drawable.im_shape_cancel_record_red_bg)
        } else {
            findViewById<TextView>(R.id.timerTip).setText(R.string.recording_cancel)
            findViewById<TextView>(R.id.timerTip).setBackgroundResource(0)
        }
    }

    private fun playAudioRecordAnim() {
        findViewById<LinearLayout>(R.id.layoutPlayAudio).visibility = View.VISIBLE
        // Setting base to now before start makes the chronometer count from zero for each
        // recording.
        findViewById<Chronometer>(R.id.timerChronometer).base = SystemClock.elapsedRealtime()
        findViewById<Chronometer>(R.id.timerChronometer).start()
    }

    private fun stopAudioRecordAnim() {
        findViewById<LinearLayout>(R.id.layoutPlayAudio).visibility = View.GONE
        findViewById<Chronometer>(R.id.timerChronometer).stop()
        // Resetting base after stopping leaves the next recording starting from zero too.
        findViewById<Chronometer>(R.id.timerChronometer).base = SystemClock.elapsedRealtime()
    }

    private fun onMsgSendUpdateLocal(message: IMMessage) {
        mAdapter.addData(message)
        smoothScrollToBottom()
    }

    /**
     * 发送消息
     */
    private fun sendMessage(msg: IMMessage) {
        onMsgSendUpdateLocal(msg)
        NIMClient.getService(MsgService::class.java).sendMessage(msg, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(aVoid: Void?) {
                mAdapter.notifyItemStatusChange(msg, MsgStatusEnum.success)
            }

            // Failures with a code go to sendFailWithBlackList, which chooses between
            // success-with-tip and plain failure.
            override fun onFailed(code: Int) {
                sendFailWithBlackList(code, msg)
            }

            // Exceptions mark the message itself as failed too, not just its row, so its stored
            // status matches what is shown.
            override fun onException(exception: Throwable?) {
                msg.status = MsgStatusEnum.fail
                mAdapter.notifyItemStatusChange(msg, MsgStatusEnum.fail)
            }
        })
    }

    /**
     * 对方拒收消息时，标记消息为已发送并插入提示消息
     */
    private fun sendFailWithBlackList(code: Int, msg: IMMessage) {
        // 如果被加入黑名单，发送消息的结果为7101。
        if (code == 7101) {
            msg.status = MsgStatusEnum.success
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
            mAdapter.notifyItemStatusChange(msg, MsgStatusEnum.success)
            val tip = MessageBuilder.createTipMessage(msg.sessionId, msg.sessionType)
            tip.content = "[消息已发送，但对方拒收]"
            tip.status = MsgStatusEnum.success
            val config = CustomMessageConfig()
            config.enableUnreadCount = false
            tip.config = config
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, true)
        } else {
            msg.status = MsgStatusEnum.fail
            mAdapter.notifyItemStatusChange(msg, MsgStatusEnum.fail)
        }
    }


    /**
     * 获取查询消息的锚点：列表为空时为空消息，否则为最后一条或第一条消息
     */
    private fun anchor(direction: QueryDirectionEnum): IMMessage {
        // Returns the message to page from: an empty list gives an empty message with time 0,
        // QUERY_NEW gives the last item and QUERY_OLD the first. With 3 items, QUERY_NEW uses
        // index 2 and QUERY_OLD index 0.
        val index: Int
        index = if (mAdapter.data.isEmpty()) {
            return MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
        } else {
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                mAdapter.data.size - 1
            } else {
                0
            }
        }
        return mAdapter.data[index].message
    }

    private fun loadFromLocal(
        direction: QueryDirectionEnum,
        isNeedScrollToBottom: Boolean
    ) {
        // Loads up to 20 stored messages from the anchor in the given direction; the adapter is
        // updated in the callback.
        val queryMessageListEx = NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(anchor(direction), direction, 20, true)
        queryMessageListEx.setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
            override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                // On any error, the up-fetch busy flag is cleared so paging can be retried. A
                // forward load also marks load-more as failed.
                if (code != ResponseCode.RES_SUCCESS.toInt() || exception != null) {
                    mAdapter.isUpFetching = false
                    if (direction == QueryDirectionEnum.QUERY_NEW) {
                        mAdapter.loadMoreFail()
                    }
                    return
                }
                if (result == null) {
                    return
                }
                when (direction) {
                    QueryDirectionEnum.QUERY_NEW -> {
                        mAdapter.addData(result)
                    }
                    QueryDirectionEnum.QUERY_OLD -> {
                        // An empty older page means the start of history is reached, so up-fetch
                        // is told there is no more data; a non-empty page is prepended and the
                        // busy flag is cleared.
                        if (result.isEmpty()) {
                            mAdapter.setUpFetchNoData()
                        } else {
                            mAdapter.addUpFetchData(result)
                            mAdapter.isUpFetching = false
                        }
                    }
                }
                if (isNeedScrollToBottom) {
                    val layoutManager =
                        findViewById<RecyclerView>(R.id.messageRvView).layoutManager as LinearLayoutManager
                    // Jumps without animation so the first page opens already at the newest
                    // message.
                    layoutManager.scrollToPositionWithOffset(mAdapter.bottomDataPosition, 0)

                }
            }
        })
    }

    private fun isMyMessage(message: IMMessage): Boolean {
        // Matches on both session type and session id, so a group and a user sharing an id string
        // are kept apart.
        return message.sessionType === sessionType && message.sessionId != null && message.sessionId == sessionId
    }

    /**
     * Refreshes the row of a message whose attachment finished transferring or failed. Messages
     * from other sessions, and messages not in the list, are ignored.
     */
    private val statusObserver =
        Observer<IMMessage> { message ->
            if (!isMyMessage(message)) {
                return@Observer
            }
            var index = -1
            val data = mAdapter.data
            // Searches from the end, since status changes usually concern recent messages. After
            // previous() returns an item, nextIndex() is that item's index: in a 5-item list with
            // a match at the last item, index is 4.
            val iterator = data.listIterator(data.size)
            while (iterator.hasPrevious()) {
                val item = iterator.previous()
                if (message.isTheSame(item.message)) {
                    index = iterator.nextIndex()
                    break
                }
            }
            if (index == -1) {
                return@Observer
            }
            if (message.attachStatus == AttachStatusEnum.transferred || message.attachStatus == AttachStatusEnum.fail) {
                mAdapter.notifyItemChanged(index)
            }
        }

    /**
     * 接收新消息
     */
    private val messageObserver: Observer<List<IMMessage>> by lazy {
        // Keeps only messages for this session. If none are left, no list update or receipt
        // happens.
        Observer<List<IMMessage>> { messages ->
            val myMessages = messages?.filter { isMyMessage(it) }
            if (myMessages.isNullOrEmpty()) {
                return@Observer
            }
            // Bottom visibility is read before adding, because the new rows would otherwise push
            // the last item off screen and the check would always fail.
            val isBottom = mAdapter.isLastItemVisible
            mAdapter.addData(myMessages)
            if (isBottom) {
                smoothScrollToBottom()
            } else {
                newMsgTipLayoutAnimationVisible(true)
            }
            // After each batch of incoming messages, a read receipt up to the latest received
            // message is sent when sendReceipt's conditions allow.
            sendReceipt()
        }
    }

    private val messageReceiptObserver = Observer<List<MessageReceipt>> { }

    /**
     * 判断是否需要发送已读回执
     * <br></br>
     * 条件是:
     * 1.会话 ID 不为空
     * 2.是单聊
     */
    private fun sendReceipt() {
        // Besides the conditions in the method's description, receipts are sent only when the
        // UIKit options enable receipt handling.
        if (!NimUIKitImpl.getOptions().shouldHandleReceipt) {
            return
        }
        if (sessionId.isNotBlank() && sessionType === SessionTypeEnum.P2P) {
            val lastReceivedMessage =
                mAdapter.lastReceivedMessage
            NIMClient.getService(MsgService::class.java)
                .sendMessageReceipt(sessionId, lastReceivedMessage)
        }
    }

    /**
     * Registering and unregistering must pass the same observer instances; all three are stored as
     * properties, so the instances created on first use are reused by both calls.
     */
    private fun registerObservers(register: Boolean) {
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeMsgStatus(statusObserver, register)
        service.observeReceiveMessage(messageObserver, register)
        // Receipt observation follows the same UIKit option that sendReceipt checks.
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register)
        }
    }

    /**
     * 上拉加载更多
     */
    override fun onUpFetch() {
        // The busy flag is set before querying and is cleared in loadFromLocal on failure or on a
        // non-empty page.
        mAdapter.isUpFetching = true
        loadFromLocal(QueryDirectionEnum.QUERY_OLD, false)
    }


    private val sensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent?) {
        }
    }

    /**
     * 新消息到达提示动画
     */
    private fun newMsgTipLayoutAnimationVisible(visible: Boolean) {
        // Showing slides the tip in from one view-width to the right; hiding slides it out the
        // same way over 300 ms with deceleration.
        val animation = if (visible) {
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )
        } else {
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )
        }
        animation.duration = 300
        animation.interpolator = DecelerateInterpolator(1.2f)
        findViewById<LinearLayout>(R.id.newMsgTipLayout).let {
            // Showing makes the view visible before animating. Hiding sets GONE only when the
            // animation ends, so the slide-out stays on screen.
            if (visible) {
                it.visibility = View.VISIBLE
            } else {
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(a: Animation?) {}
                    override fun onAnimationRepeat(a: Animation?) {}
                    override fun onAnimationEnd(a: Animation?) {
                        it.visibility = View.GONE
                    }
                })
            }
        }
        findViewById<LinearLayout>(R.id.newMsgTipLayout).startAnimation(animation)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are forwarded to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied with the original request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // A grant reruns the action that asked for it. The microphone code is not listed, so voice
        // recording must be started again by the user.
        when (requestCode) {
            PER_EXTERNAL_STORAGE_REQUEST -> {
                getPhotoFromAlbum()
            }
            PER_PHOTO_CAMERA_REQUEST -> {
                getPhotoFromCamera()
            }
            PER_VIDEO_CAMERA_REQUEST -> {
                chooseVideoFromCamera()
            }
        }
    }

    /**
     * Each denial shows a toast naming the missing permission; the camera toast is shared by photo
     * and video capture.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            PER_EXTERNAL_STORAGE_REQUEST -> {
                AppUtils.showToast(this, "没有授予<文件读取>权限，请前往设置打开")
            }
            PER_PHOTO_CAMERA_REQUEST, PER_VIDEO_CAMERA_REQUEST -> {
                AppUtils.showToast(this, "没有授予<相机>权限，请前往设置打开")
            }
            RECORD_AUDIO_PER_CODE -> {
                AppUtils.showToast(this, "没有授予<麦克风>权限，请前往设置打开")
            }
        }
    }

    companion object {
        /**
         * These are the request codes matched in onActivityResult and in the permission callbacks.
         * They must stay distinct from one another and from UCrop.REQUEST_CROP, which shares the
         * same result switch.
         */
        private const val RECORD_AUDIO_PER_CODE = 99
        /** 图片文件授权  */
        private const val PER_EXTERNAL_STORAGE_REQUEST = 10
        /** 相机+写入文件 相机*/
        private const val PER_PHOTO_CAMERA_REQUEST = 11

        private const val PER_VIDEO_CAMERA_REQUEST = 12

        private const val PIC_PER_CODE = 102

        private const val LOCATION_PER_CODE = 103

        /** 发送图片-选取图片*/
        private const val CHOOSE_PHOTO_REQUEST = 170

        /** 发送图片-拍照*/
        private const val CHOOSE_CAMERA_REQUEST = 171

        /** 发送视频-选取视频*/
        private const val CHOOSE_VIDEO_LOCAL_REQUEST =
            180//从本地相册包选择视频
        private const val CHOOSE_VIDEO_TAKE_REQUEST = 181//拍摄视频

        /** 选位置 */
        private const val CHOOSE_LOCATION_REQUEST = 190
    }
}
