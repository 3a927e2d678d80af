package com.dorvinix.baselibrary.view.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.image.load.ImageLoaderKt
import app.image.preview.BaseActivity
import app.util.AppUtils
import com.dorvinix.act.R
import java.lang.ref.WeakReference

/**
 * 图片预览：从给定位置起逐张查看，点图关闭
 */
class ImagePreviewActivity : BaseActivity(R.layout.activity_image_preview) {

    private val urls: List<String> by lazy { intent.getStringArrayListExtra("preview_urls") ?: arrayListOf<String>() }
    private var position = 0

    override fun initView(savedInstanceState: Bundle?) {
        position = intent.getIntExtra("preview_position", 0)
        shown = WeakReference(this)
        show()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.previewImage).setOnClickListener { finish() }
    }

    override fun initData() {}

    private fun show() {
        val url = urls.getOrNull(position) ?: return
        val imageView = findViewById<ImageView>(R.id.previewImage)
        AppUtils.glideWith(imageView).load(ImageLoaderKt.formatImageUrl(url)).into(imageView)
    }

    companion object {
        private var shown: WeakReference<ImagePreviewActivity>? = null

        /** From a form: the form hears back under requestCode. */
        @JvmStatic
        fun start(context: Activity, urls: ArrayList<String>, position: Int, requestCode: Int) {
            context.startActivityForResult(Intent(context, ImagePreviewActivity::class.java)
                .putStringArrayListExtra("preview_urls", urls).putExtra("preview_position", position), requestCode)
        }

        /** The form, having the result, closes the preview if it is still open. */
        @JvmStatic
        fun finishPreview() {
            shown?.get()?.finish()
        }

        @JvmStatic
        fun start(context: Context, urls: ArrayList<String>, position: Int) {
            context.startActivity(Intent(context, ImagePreviewActivity::class.java)
                .putStringArrayListExtra("preview_urls", urls).putExtra("preview_position", position))
        }
    }
}
