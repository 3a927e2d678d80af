/*
 * Serves as the shared base for the row providers of a multi-type chat list. It turns child clicks
 * into page navigation, media viewers, audio playback or a map-app picker, and it applies payload
 * updates that drive the audio playing animation. An audio tap goes from onChildClick to
 * audioClick, which first has notifyBeforeAudioEnd send an End payload to the previously played
 * row and then starts playback with a reused listener. The last played message sits in the
 * companion object, so every provider instance reads and replaces the same value. Image and video
 * rows go through loadImage, which sizes the view against half the screen width before Glide loads
 * the file.
 */
package com.netease.nim.uikit.doorView.message.adapter.provider

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity
import com.netease.nim.uikit.business.session.activity.WatchVideoActivity
import com.netease.nim.uikit.common.util.file.AttachmentStore
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment
import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment
import com.netease.nim.uikit.doorView.message.adapter.MessageModel
import com.netease.nim.uikit.doorView.message.adapter.provider.audio.MessageAudioControl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import app.base.ui.widget.SimpleBottomDialogView
import app.base.ui.widget.SimpleBottomDialogView.SimpleItemData
import app.util.AppUtils

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

abstract class BaseLeftRightProvider : BaseItemProvider<MessageModel, BaseViewHolder>() {

    /**
     * Subclasses supply these per-layout ids, which itemChildClickId registers and onChildClick
     * matches after the fixed ids, so an id equal to one of the fixed ids would be taken by that
     * earlier when branch instead.
     */
    protected abstract val playingIvId: Int
    protected abstract val avatarViewId: Int
    protected abstract val locationLayoutId: Int
    /**
     * Created on the first audio tap and afterwards only given the new message, so a single
     * listener object serves every later playback from this provider.
     */
    private var playListener: MsgAudioControlListener? = null
    /**
     * The lazy delegate defers the getInstance call until the first audio tap rather than running
     * it when the provider is constructed.
     */
    private val audioControl: MessageAudioControl by lazy {
        MessageAudioControl.getInstance()
    }
    /**
     * Built once per provider and reused; loadImage calls override on it with each image's size
     * before applying it, dontTransform keeps Glide from applying a scale transformation, and the
     * same default drawable serves as placeholder and error image.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
                .dontTransform()
                .error(R.drawable.default_image_load_ph)
                .placeholder(R.drawable.default_image_load_ph)
    }

    /**
     * Only views listed here produce onChildClick callbacks, so a new clickable part of a row must
     * be added both here and to the when in onChildClick.
     */
    override fun itemChildClickId(): List<Int> {
        return listOf(R.id.contentLayout, R.id.picIv, avatarViewId, locationLayoutId, R.id.shareActContainer, R.id.teamInviteContainer)
    }

    /**
     * The earlier row is told to stop before startPlayAudio runs, so its animation ends before the
     * new message's playback begins.
     */
    open fun audioClick(holder: BaseViewHolder, adapter: MultipleItemRvAdapter<MessageModel, BaseViewHolder>, message: IMMessage) {
        if (playListener == null) {
            playListener = MsgAudioControlListener(adapter, message)
        } else {
            playListener!!.setMessage(message)
        }

        notifyBeforeAudioEnd(adapter, message)
        audioControl.startPlayAudio(message, playListener)
    }

    override fun onChildClick(holder: BaseViewHolder, view: View, adapter: MultipleItemRvAdapter<MessageModel, BaseViewHolder>, position: Int) {
        // Assumes every adapter item is a MessageModel and that position indexes the adapter's
        // data list directly.
        val message = (adapter.data[position] as MessageModel).message
        with(view) {
            when (id) {
                // The attachment casts in these two branches rely on each container appearing only
                // in rows whose message carries that attachment type; any other type throws
                // ClassCastException.
                R.id.shareActContainer -> {
                    ARouter.getInstance().build("/act/detail")
                            .withString("activity_id", (message.attachment as ActShareAttachment).id)
                            .navigation(mContext)
                }
                R.id.teamInviteContainer -> {
                    ARouter.getInstance().build("/groupAct/detail")
                            .withString("intent_group_id", (message.attachment as TeamInviteAttachment).id)
                            .navigation(mContext)
                }
                R.id.contentLayout -> {
                    // Only audio messages react to taps on the content area; every other type
                    // falls through without action.
                    when {
                        message.msgType == MsgTypeEnum.audio -> audioClick(holder, adapter, message)
                    }
                }

                // Images open the picture viewer and videos the video player; other message types
                // do nothing here.
                R.id.picIv -> {
                    when {
                        message.msgType == MsgTypeEnum.image -> {
                            WatchMessagePictureActivity.start(mContext, message)
                        }
                        message.msgType == MsgTypeEnum.video -> {
                            WatchVideoActivity.start(mContext, message)
                        }
                    }
                }

                avatarViewId -> {
                    // A tap on one's own avatar is ignored by comparing the sender account with
                    // the current user id; any other sender opens that user's detail page,
                    // navigated without a context.
                    when (message.fromAccount) {
                        AppUtils.getUserId() -> Unit
                        else -> {
                            ARouter.getInstance().build("/user/detail/detail")
                                    .withString("user_id", message.fromAccount)
                                    .navigation()
                        }
                    }
                }

                locationLayoutId -> {

                    // Builds a bottom sheet listing only the map apps that isAppInstalled reports;
                    // the list is sized for three entries, and if none is installed the dialog is
                    // still shown with no items.
                    with(message.attachment as LocationAttachment) {
                        val dateList = ArrayList<SimpleItemData>(3)
                        if (AppUtils.isAppInstalled(currentApplication(), "com.baidu.BaiduMap")) {
                            dateList.add(SimpleItemData("百度地图", {
                                mContext.startActivity(Intent().apply {
                                    // Latitude and longitude are read from the LocationAttachment
                                    // receiver of the enclosing with block; this URI declares
                                    // gcj02 coordinates and appends the package name as the
                                    // source.
                                    data = Uri.parse("baidumap://map/geocoder?location=$latitude,$longitude&coord_type=gcj02" + "&src=" + currentApplication().packageName)
                                })
                            }))
                        }
                        if (AppUtils.isAppInstalled(currentApplication(), "com.autonavi.minimap")) {
                            dateList.add(SimpleItemData("高德地图", {
                                with(mContext) {
                                    // This URI carries the app name, latitude, longitude and dev=0
                                    // as query parameters; unlike the other two entries, the
                                    // intent is bound to the app's package and started only after
                                    // resolveActivity finds a handler.
                                    val uri = Uri.parse(StringBuilder("androidamap://viewReGeo?sourceApplication=").append(AppUtils.getAppName(currentApplication())).append("&lat=").append(latitude).append("&lon=").append(longitude).append("&dev=0").toString())
                                    val intent = Intent("android.intent.action.VIEW", uri)
                                    intent.setPackage("com.autonavi.minimap")
                                    if (intent.resolveActivity(packageManager) != null)
                                        mContext.startActivity(intent)
                                }
                            }))
                        }
                        if (AppUtils.isAppInstalled(currentApplication(), "com.tencent.map")) {
                            dateList.add(SimpleItemData("腾讯地图", {
                                mContext.startActivity(Intent().apply {
                                    data = Uri.parse("qqmap://map/geocoder?coord=$latitude,$longitude")
                                })
                            }))
                        }
                        AppUtils.show(SimpleBottomDialogView(mContext, dateList))
                    }
                }
            }
        }
    }


    /**
     * Handles partial updates sent through notifyItemChanged with a payload, such as the End
     * status from notifyBeforeAudioEnd; payloads of other types are skipped, and the duration text
     * is refreshed before the animation state changes.
     */
    override fun convertPayloads(holder: BaseViewHolder, data: MessageModel?, position: Int, payloads: MutableList<Any>) {
        if (data == null) {
            return
        }
        payloads.forEach {
            when (it) {
                is AudioPlayStatusData -> {
                    updateTime(holder.getView<TextView>(R.id.audioDuration), it.duration)
                    when (it.status) {
                        // Ready and Update both call playAnimation, whose isRunning check keeps an
                        // already running animation from being restarted; any other status only
                        // refreshes the duration.
                        AudioStatus.Ready, AudioStatus.Update -> {
                            //更新状态
                            holder.getView<ImageView>(playingIvId).playAnimation()
                        }
                        AudioStatus.End -> {
                            holder.getView<ImageView>(playingIvId).stop()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the animation-list background for the row side reported by viewType and starts it; if
     * viewType returns neither value, the current background is kept and started only if it is
     * already an AnimationDrawable.
     */
    protected fun ImageView.playAnimation() {
        with(this) {
            // viewType: 2 为右侧消息，1 为左侧消息
            when {
                viewType() == 2 -> {
                    setBackgroundResource(R.drawable.nim_audio_animation_list_right)
                }
                viewType() == 1 -> {
                    setBackgroundResource(R.drawable.nim_audio_animation_list_left)
                }
            }
            if (background is AnimationDrawable) {
                val frameAnimation = background as AnimationDrawable
                if (!frameAnimation.isRunning) {
                    frameAnimation.start()
                }
            }
        }


    }

    /**
     * Acts only when the background is an AnimationDrawable, then replaces it with a static
     * drawable for the row side, so a stopped row shows a fixed image instead of whichever frame
     * was current.
     */
    protected fun ImageView.stop() {
        with(this) {
            if (background is AnimationDrawable) {
                val anim = background as AnimationDrawable
                if (anim.isRunning) {
                    anim.stop()
                }
                when {
                    viewType() == 2 -> {
                        setBackgroundResource(R.drawable.nim_audio_animation_list_right_3)
                    }
                    viewType() == 1 -> {
                        setBackgroundResource(R.drawable.nim_audio_animation_list_left_3)
                    }
                }
            }
        }
    }

    /**
     * Shows whole seconds followed by a double quote, so a count of 5 becomes 5"; a negative count
     * from getSecondsByMilliseconds leaves the text empty.
     */
    @SuppressLint("SetTextI18n")
    protected fun updateTime(textView: TextView, milliseconds: Long) {
        with(textView) {
            val second = TimeUtil.getSecondsByMilliseconds(milliseconds)
            text = if (second >= 0) {
                "${second}\""
            } else {
                ""
            }
        }
    }

    private fun notifyBeforeAudioEnd(adapter: MultipleItemRvAdapter<MessageModel, BaseViewHolder>, message: IMMessage) {
        // Locks on the provider instance while the companion's last played message is read and
        // then replaced.
        synchronized(this) {
            if (beforePlayAudioIMMessage != null) {
                // Searches from the end for the last audio row (item types 1 and 2) holding the
                // previously played message and sends it an End payload so its animation stops; if
                // no row matches, no payload is sent and the new message is still recorded.
                val index = mData.indexOfLast { (it.itemType == 2 || it.itemType == 1) && it.message.isTheSame(beforePlayAudioIMMessage) }
                if (index != -1) {
                    // The End payload carries the old message's duration so convertPayloads can
                    // rewrite that row's text while stopping its animation.
                    adapter.notifyItemChanged(index, AudioPlayStatusData(getAudioIMMessageDuration(beforePlayAudioIMMessage!!), AudioStatus.End))
                }
            }
            beforePlayAudioIMMessage = message
        }
    }

    /**
     * Assumes an audio attachment; any other attachment type throws ClassCastException here.
     */
    protected fun getAudioIMMessageDuration(message: IMMessage): Long {
        return (message.attachment as AudioAttachment).duration
    }

    protected fun downloadAttachment(message: IMMessage) {
        // Called from the image and video helpers when neither a thumbnail nor a local file path
        // is set; only FileAttachment instances lead to the SDK download request.
        if (message.attachment != null && message.attachment is FileAttachment) {
            val msgService = NIMClient.getService(MsgService::class.java)
            msgService.downloadAttachment(message, true)
        }

    }

    /**
     * Chooses the source in order: the existing thumbPath, then a thumbnail extracted from the
     * local video into thumbPathForSave, and otherwise the default image plus a download request
     * when the attach status is transferred or def.
     */
    protected fun ImageView.videoThumb(message: IMMessage) {
        // Clears the previous bitmap first because the ImageView is reused across rows.
        setImageResource(0)
        val attachment = message.attachment as VideoAttachment
        val sourceFile = attachment.path
        var thumbPath = attachment.thumbPath
        if (!thumbPath.isNullOrEmpty()) {
            loadImage(thumbPath, attachment.width, attachment.height)
            return
        } else {
            if (!sourceFile.isNullOrEmpty()) {
                // When extractThumbnail returns false, loadImage receives null and shows the
                // default image at the attachment's size.
                thumbPath = attachment.thumbPathForSave
                //把缩略图填充到视图中
                loadImage(if (extractThumbnail(attachment.path, thumbPath)) thumbPath else null, attachment.width, attachment.height)
            } else {
                loadImage(null, attachment.width, attachment.height)
                if (message.attachStatus == AttachStatusEnum.transferred || message.attachStatus == AttachStatusEnum.def) {
                    downloadAttachment(message)
                }
            }
        }


    }

    /**
     * Returns true only after writing a new thumbnail; an existing file at thumbPath returns false
     * without decoding, and so does a null bitmap from createVideoThumbnail.
     */
    private fun extractThumbnail(videoPath: String, thumbPath: String): Boolean {
        if (AttachmentStore.isFileExist(thumbPath)) {
            return false
        } else {
            val bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND)
            if (bitmap != null) {
                AttachmentStore.saveBitmap(bitmap, thumbPath, true)
                return true
            }
        }
        return false
    }


    /**
     * With inJustDecodeBounds set, decodeFile reads only the header, so the returned options hold
     * outWidth, outHeight and outMimeType without allocating pixels.
     */
    private fun getImageBitmapOption(path: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options
    }

    /**
     * Compares the MIME type from a bounds-only decode; a file that cannot be decoded leaves it
     * null and therefore counts as not a GIF.
     */
    private fun BitmapFactory.Options.isGif() = outMimeType == "image/gif"


    /**
     * Follows the same fallback order as videoThumb, except that without a thumbnail the original
     * file is loaded directly.
     */
    protected fun ImageView.imageAttachment(message: IMMessage) {
        setImageResource(0)
        val attachment = message.attachment as ImageAttachment
        val sourceFile = attachment.path
        val thumbPath = attachment.thumbPath
        if (!thumbPath.isNullOrEmpty()) {
            loadImage(thumbPath, attachment.width, attachment.height)
        } else {
            if (!sourceFile.isNullOrEmpty()) {
                loadImage(sourceFile, attachment.width, attachment.height)
            } else {
                loadImage(null, attachment.width, attachment.height)
                if (message.attachStatus == AttachStatusEnum.transferred || message.attachStatus == AttachStatusEnum.def) {
                    downloadAttachment(message)
                }
            }
        }
    }

    /**
     * Half the real display width in pixels, measured with getRealSize, so a 1080-pixel-wide
     * screen gives 540; without a WindowManager the width stays 0 and the result is 0.
     */
    private fun getImageMaxEdge(): Int {
        val manager = currentApplication().getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        var screenWidth = 0
        if (manager != null) {
            val point = Point()
            manager.defaultDisplay.getRealSize(point)
            screenWidth = point.x
        }
        return (0.5 * screenWidth).toInt()
    }

    /**
     * 返回已初始化的 Application；尚未初始化时通过 ActivityThread 反射获取。
     */
    private fun currentApplication(): Application {
        try {
            return AppUtils.getContext()
        } catch (e: UninitializedPropertyAccessException) {
            // 尚未初始化，改用反射获取
        }
        // Reflection failures are printed and fall through to the final throw, so callers receive
        // a NullPointerException rather than the reflection exception.
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val thread = activityThread.getMethod("currentActivityThread").invoke(null)
            val application = activityThread.getMethod("getApplication").invoke(thread)
                    ?: throw NullPointerException("u should init 'KT Utils Code' first")
            return application as Application
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        throw NullPointerException("u should init 'KT Utils Code' first")
    }

    /**
     * A width or height of 0 means the attachment has no stored size: the file header is read
     * instead, and with no file at all the view becomes a square of the max edge.
     */
    private fun ImageView.loadImage(path: String?, width: Int = 0, height: Int = 0) {
        val size: Pair<Int, Int> = when {
            width == 0 || height == 0 -> {
                if (path.isNullOrEmpty()) {
                    getImageMaxEdge() to getImageMaxEdge()
                } else {
                    val options = getImageBitmapOption(path)
                    val maxEdge = getImageMaxEdge()
                    val w = if (options.outWidth > maxEdge) {
                        maxEdge to options.outHeight * maxEdge / options.outWidth
                    } else {
                        options.outWidth to options.outHeight
                    }
                    w
                }

            }
            // Wider images are scaled down with their aspect ratio kept; with a max edge of 540, a
            // stored 1080x720 image becomes 540 by 720*540/1080 = 360, and integer division
            // truncates any fraction.
            width > getImageMaxEdge() -> {
                val maxEdge = getImageMaxEdge()
                maxEdge to height * maxEdge / width
            }
            else -> {
                width to height
            }
        }
        // A second bounds-only decode reads the MIME type so a GIF is loaded through asGif and
        // animates.
        val isGif = if (!path.isNullOrEmpty()) {
            getImageBitmapOption(path).isGif()
        } else {
            false
        }
        // The layout params are resized before loading so the default image already fills the
        // final size; this requires the view to have layout params, and reassigning them requests
        // a new layout.
        val lp = layoutParams
        lp.width = size.first
        lp.height = size.second
        layoutParams = lp
        val file = if (path.isNullOrEmpty()) {
            null
        } else {
            File(path)
        }
        // override makes Glide decode at the computed size; a null file leaves Glide showing the
        // configured default drawable.
        val options = options.override(size.first, size.second)
        val requestManager = Glide.with(mContext)
        val requestSet = if (isGif) {
            requestManager.asGif().load(file)
        } else {
            requestManager.load(file)
        }.apply(options)
        requestSet.into(this)
    }


    /** The row providers call the view helpers above with the view as first argument. */
    @JvmName("imageAttachmentOf")
    protected fun imageAttachment(imageView: ImageView, message: IMMessage) = imageView.imageAttachment(message)

    /**
     * Each JvmName is required because each wrapper would otherwise compile to the same JVM
     * signature as the extension it wraps, since both take the ImageView as the first parameter.
     */
    @JvmName("videoThumbOf")
    protected fun videoThumb(imageView: ImageView, message: IMMessage) = imageView.videoThumb(message)

    @JvmName("stopOf")
    protected fun stop(imageView: ImageView) = imageView.stop()

    /**
     * Stored statically, so the last played message is shared by every provider and adapter that
     * uses this class.
     */
    companion object {
        /** The audio message played last, on whichever side its row is. */
        private var beforePlayAudioIMMessage: IMMessage? = null
    }
}
