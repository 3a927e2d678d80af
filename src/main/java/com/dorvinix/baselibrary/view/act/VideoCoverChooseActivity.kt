/*
 * Lets the user pick a cover frame from a video and returns the saved frame's path, plus the video
 * path, to the caller as an activity result. initData reads the video's size and duration on an IO
 * coroutine, extracts evenly spaced thumbnails into bitmapCaches, and adds them to a strip on the
 * main thread. Dragging the overlay handle across the strip maps its position to thumbTime and
 * previews that frame in the TXVideoEditer view. Releasing the handle loops up to 1.5 seconds from
 * that time. The lock on bitmapCaches, together with the destroyed flag, keeps the IO loop from
 * extracting frames after onDestroy has recycled the bitmaps and released the retriever.
 */
package com.dorvinix.baselibrary.view.act

import app.image.preview.BaseActivity
import app.common.util.DimenUtils
import app.util.AppUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.dorvinix.baselibrary.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCoverChooseActivity : BaseActivity(R.layout.activity_video_choose_cover) {

    companion object {

        /**
         * Puts the path under "video_path", where videoPath reads it, and delivers the result to
         * this activity's onActivityResult with requestCode.
         */
        fun start(context: Activity, videoPath: String, requestCode: Int) {
            val intent = Intent(context, VideoCoverChooseActivity::class.java)
            intent.putExtra("video_path", videoPath)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as the Activity variant, but the result is routed to the fragment.
         */
        fun start(fragment: Fragment, videoPath: String, requestCode: Int) {
            val intent = Intent(fragment.activity, VideoCoverChooseActivity::class.java)
            intent.putExtra("video_path", videoPath)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Raw X of the previous touch event, so each ACTION_MOVE moves the handle only by the delta
     * since the last event.
     */
    private var dragPositionX = 0F
    /**
     * Video length in milliseconds, 0 until initData reads the metadata, so a drag before that
     * yields thumbTime 0.
     */
    private var duration = 0L
    private var thumbTime = 0L
    /**
     * Once true, onBackPressed finishes instead of showing the confirm dialog.
     */
    private var coverSelected = false
    /**
     * Written and read only under the bitmapCaches lock, so the IO loop sees it before touching
     * the retriever.
     */
    private var destroyed = false

    private var bigPreviewBitmap: Bitmap? = null

    // 缩略图数量
    private val previewSize = 6
    /**
     * Every extracted thumbnail is kept here so onDestroy can recycle it; the list also serves as
     * the lock shared with onDestroy.
     */
    private val bitmapCaches = ArrayList<Bitmap>(previewSize)

    /**
     * Splits the screen width between the side margins into previewSize slots, e.g. (1080 - 2 *
     * 30) / 6 = 170 px.
     */
    private val previewImageWidth by lazy {
        // 屏幕实际宽度
        val screenWidth = (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let { windowManager ->
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        } ?: 0
        ((screenWidth - AppUtils.getDimension(R.dimen.screen_margin) * 2) / previewSize).toInt()
    }
    private val previewImageHeight by lazy { DimenUtils.dp2px(this, 80) }
    /**
     * initData overwrites this with height divided by width, e.g. 1080 / 1920 = 0.5625.
     */
    private var videoRatio = 16F / 9F
    private var videoWidth = 0
    private var videoHeight = 0

    // 大预览从选中时间起最多循环播放1.5秒
    private var previewStartTime = 0L
    /**
     * Window looped by onPreviewFinished and set by disPlayBigPreviewAtTime; equal values mean an
     * empty window, and nothing plays.
     */
    private var previewEndTime = 0L

    // 初始化播放器
    private val txVideoEditor by lazy {
        // Created on first access, which happens in initListener, binding playback to
        // previewBigView through previewParams.
        TXVideoEditer(mContext).apply {
            setVideoPath(videoPath)
            initWithPreview(previewParams)
        }
    }
    private val previewParams by lazy {
        TXVideoEditConstants.TXPreviewParam().apply {
            videoView = findViewById(R.id.previewBigView)
            renderMode = 2
        }
    }

    private val videoPath by lazy { intent.getStringExtra("video_path") }

    // 生成缩略图
    private val mediaMetadataRetriever by lazy { MediaMetadataRetriever().apply { setDataSource(applicationContext, Uri.parse(videoPath)) } }

    override fun initData() {
        launch(Dispatchers.IO) {
            // 获取视频宽高
            videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            videoRatio = videoHeight.toFloat() / videoWidth

            // 获取视频时长
            duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
            // Step between thumbnails in milliseconds, e.g. 9000 / 6 = 1500 gives i = 0, 1500, ...
            // 7500; a remainder can add a seventh frame, since 10003 / 6 = 1667 also yields i =
            // 10002.
            val timeCountPerFrame = duration / previewSize
            for (i in 0 until duration step timeCountPerFrame) {
                // 取帧，超过预览尺寸则缩小
                val frameWidth = previewImageWidth
                // Keeps the video's aspect ratio, e.g. 170 * 0.5625 = 95 px high.
                val frameHeight = (previewImageWidth * videoRatio).toInt()
                // The lock is held across extraction so onDestroy cannot release the retriever or
                // recycle bitmaps mid-call, and a destroyed activity ends the whole coroutine.
                val previewImage = synchronized(bitmapCaches) {
                    if (destroyed) return@launch
                    try {
                    // getFrameAtTime expects microseconds, while i is in milliseconds.
                    mediaMetadataRetriever.getFrameAtTime(i * 1000)?.let { frame ->
                        if (frame.width > frameWidth || frame.height > frameHeight) {
                            // Downscales only when either side is too large, and recycles the
                            // full-size frame because only the scaled copy is kept.
                            Bitmap.createScaledBitmap(frame, frameWidth, frameHeight, false).also { frame.recycle() }
                        } else {
                            frame
                        }
                    }
                } catch (e: Throwable) {
                    // A failed frame becomes null, so it is neither cached nor shown.
                    e.printStackTrace()
                    null
                }?.also { frame ->
                    bitmapCaches.add(frame)
                }
                }
                if (previewImage != null) {
                    // Views must be added on the main thread; tapping a thumbnail loops the
                    // preview from that thumbnail's start time i.
                    launch(Dispatchers.Main) {
                        val imageView = ImageView(mContext).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            layoutParams = ViewGroup.LayoutParams(previewImageWidth, previewImageHeight)
                            setImageBitmap(previewImage)
                            setOnClickListener { disPlayBigPreviewAtTime(i) }
                        }
                        findViewById<LinearLayout>(R.id.coverPreviewContainer).addView(imageView)
                    }
                }
            }

            // Once extraction ends, reveals the drag handle and cancel button and starts the big
            // preview near the beginning.
            launch(Dispatchers.Main) {
                findViewById<ImageView>(R.id.dragImageView).visibility = View.VISIBLE
                disPlayBigPreviewAtTime(10)
                findViewById<TextView>(R.id.titleCancel).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sizes the drag handle to exactly one thumbnail slot, which the position-to-time mapping in
     * the touch listener relies on.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.apply {
            setBackgroundDrawableResource(R.color.appBlack)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        findViewById<ImageView>(R.id.dragImageView).layoutParams.apply {
            width = previewImageWidth
            height = previewImageHeight
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.titleCancel).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.titleOk).setOnClickListener {
            // thumbTime is converted to microseconds; a null path becomes blank so one check
            // covers failure.
            val coverPath = AppUtils.saveVideoFrame(this, Uri.parse(videoPath), thumbTime * 1000) ?: ""
            if (coverPath.isBlank()) {
                AppUtils.showToast(this, "封面获取失败，请重试")
            } else {
                // Must be set before onBackPressed, or the override would show the dialog instead
                // of finishing.
                coverSelected = true

                val intent = Intent()
                intent.putExtra("result_cover_path", coverPath)
                intent.putExtra("result_video_path", videoPath)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        }

        // 播放器监听
        txVideoEditor.run {
            setTXVideoPreviewListener(object : TXVideoEditer.TXVideoPreviewListener {
                override fun onPreviewFinished() {
                    // Replays the same window each time it finishes, producing the loop.
                    if (previewEndTime != previewStartTime) {
                        // 预览区间不为空则循环播放
                        startPlayFromTime(previewStartTime, previewEndTime)
                    }
                }
                override fun onPreviewProgress(time: Int) {}
            })
        }

        // 大预览位置滑动
        findViewById<ImageView>(R.id.dragImageView).setOnTouchListener { v, event ->
            val dragImageView = findViewById<ImageView>(R.id.dragImageView)
            // Fraction of the handle's travel, e.g. margin 30, strip 1020, handle 170, left 455
            // gives (455 - 30) / 850 = 0.5, so thumbTime becomes duration / 2; it uses the
            // position before this event's move.
            val progressXPercent = (dragImageView.left - AppUtils.getDimension(R.dimen.screen_margin)) * 1F / (findViewById<LinearLayout>(R.id.coverPreviewContainer).width - dragImageView.width)
            thumbTime = (progressXPercent * duration).toLong().coerceIn(0, duration)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dragPositionX = event.rawX
                    // Stops the looping playback so previewAtTime frames are not overridden while
                    // dragging.
                    txVideoEditor.stopPlay()
                }
                MotionEvent.ACTION_MOVE -> {
                    var diffX = event.rawX - dragPositionX
                    // Clamps the move so the handle's left edge stops at the start margin.
                    if (findViewById<ImageView>(R.id.dragImageView).left + diffX < AppUtils.getDimension(R.dimen.screen_margin)) {
                        diffX = (findViewById<ImageView>(R.id.dragImageView).left - AppUtils.getDimension(R.dimen.screen_margin)).toFloat()
                    }
                    // 屏幕实际宽度
                    val screenWidth = (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let { windowManager ->
                        val point = Point()
                        windowManager.defaultDisplay.getRealSize(point)
                        point.x
                    } ?: 0
                    // Clamps the move so the right edge stops at the screen width minus the
                    // margin.
                    if (findViewById<ImageView>(R.id.dragImageView).right + diffX > (screenWidth - AppUtils.getDimension(R.dimen.screen_margin))) {
                        diffX = (screenWidth - AppUtils.getDimension(R.dimen.screen_margin)).toFloat() - findViewById<ImageView>(R.id.dragImageView).right
                    }
                    // Shifts the view without a layout pass.
                    findViewById<ImageView>(R.id.dragImageView).offsetLeftAndRight(diffX.toInt())

                    txVideoEditor.previewAtTime(thumbTime)
                    dragPositionX = event.rawX
                }
                MotionEvent.ACTION_UP -> {
                    disPlayBigPreviewAtTime(thumbTime)
                }
            }
            // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this listener.
            true
        }
    }

    /**
     * Without a chosen cover, confirming sets a result holding only result_video_path, then calls
     * back in; the second call finishes because coverSelected is now true.
     */
    override fun onBackPressed() {
        if (coverSelected) {
            super.onBackPressed()
        } else {
            // 没有选择封面，提示后只返回视频路径
            AppUtils.showConfirmDialog(this, message = "您还没有选择封面，系统将自动为你选择封面") {
                coverSelected = true

                val intent = Intent()
                intent.putExtra("result_video_path", videoPath)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        if (bigPreviewBitmap?.isRecycled == false) {
            bigPreviewBitmap?.recycle()
        }
        // Everything the IO loop uses is recycled and released inside the same lock it holds,
        // after destroyed is set.
        synchronized(bitmapCaches) {
        destroyed = true
        bitmapCaches.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        txVideoEditor.stopPlay()
        txVideoEditor.release()

        bitmapCaches.clear()
        mediaMetadataRetriever.release()
        }
        super.onDestroy()
    }

    private fun disPlayBigPreviewAtTime(time: Long) {
        txVideoEditor.stopPlay()

        // Clamps to the video, e.g. with duration 9000, time 8000 plays 8000 to 9000, while time
        // 9000 gives an empty window and no playback.
        previewStartTime = time.coerceIn(0, duration)
        previewEndTime = (previewStartTime + 1500).coerceIn(0, duration)
        if (previewEndTime != previewStartTime) {
            txVideoEditor.startPlayFromTime(previewStartTime, previewEndTime)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses editor playback while the activity is not in the foreground.
        txVideoEditor.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the playback paused in onPause.
        txVideoEditor.resumePlay()
    }
}
