/*
 * Holds three children in a FrameLayout: a 180dp cover image, a hint of the same size drawn over
 * it, and a reset tag in the bottom-end corner. Both public setters go through show(), which
 * switches between the empty and the filled look. show() also sets withVideo, and that flag
 * decides which callback a tap on the whole view reaches. Every tap goes to the DialogCallbacks
 * given to setClickListener; until one is set, taps do nothing.
 */
package com.dorvinix.baselibrary.view.cstmview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.widget.DialogCallbacks
import app.common.util.DimenUtils
import com.bumptech.glide.Glide

/**
 * The poster/video slot of a publish form: empty it invites a pick (onOpen); holding a picture it
 * shows it, holding a video it shows the cover and a tap previews the video (onClose); the
 * "重新选择" tag picks again (onReset).
 */
class VideoPicUploadCover @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val hint = TextView(context).apply { text = "添加活动海报或视频"; gravity = Gravity.CENTER }
    private val reset = TextView(context).apply { text = "重新选择"; visibility = View.GONE }
    private var callbacks: DialogCallbacks? = null
    private var withVideo = false

    init {
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 180)))
        // The hint is added after the cover, so it draws on top of it and hides any old image
        // while the slot is empty.
        addView(hint, LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 180)))
        addView(reset, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        setOnClickListener {
            // A slot holding a video calls onClose. A slot holding a picture calls onOpen, just as
            // an empty slot does.
            if (withVideo) callbacks?.onClose() else callbacks?.onOpen()
        }
        reset.setOnClickListener { callbacks?.onReset() }
    }

    fun setClickListener(listener: DialogCallbacks) {
        callbacks = listener
    }

    fun setUploadBgWithPic(path: String?) = show(path, false)

    fun setUploadBgWithVideo(coverPath: String?) = show(coverPath, true)

    private fun show(path: String?, video: Boolean) {
        // withVideo only holds for a non-blank video path. Setting a null or blank video path
        // sends later taps back to onOpen.
        withVideo = video && !path.isNullOrBlank()
        val empty = path.isNullOrBlank()
        hint.visibility = if (empty) View.VISIBLE else View.GONE
        reset.visibility = if (empty) View.GONE else View.VISIBLE
        // An empty slot clears the last image. Otherwise Glide loads the path, which is a picture
        // or a video's cover, into the cover view.
        if (empty) cover.setImageDrawable(null) else Glide.with(cover).load(path).into(cover)
    }
}
