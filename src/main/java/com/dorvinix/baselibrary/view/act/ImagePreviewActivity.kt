/*
 * Pages through image paths with ViewPager2, starting at a given index, and shows each page in a
 * zoomable SubsamplingScaleImageView. The start methods put the list under preview_urls and the
 * index under preview_position, and initView reads both. initView also records the running
 * instance in a weak reference, which finishPreview uses to close the preview from outside. Each
 * bind tags the view with its position, sets a click listener built from the adapter, and loads
 * the image on the IO dispatcher.
 */
package com.dorvinix.baselibrary.view.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.preview.ImagePagerBindAction
import app.image.preview.BaseActivity
import app.image.preview.ButtonGroupHolder
import app.image.preview.ImagePreviewBackListener
import app.image.preview.ImagePreviewMarker
import app.image.preview.ImagePreviewWrapper
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dorvinix.act.R
import java.lang.ref.WeakReference

/**
 * 图片预览：从给定位置起左右滑动逐张查看，可缩放，点图关闭
 */
class ImagePreviewActivity : BaseActivity(R.layout.activity_image_preview) {

    /**
     * A missing extra gives an empty list, so the pager shows no pages instead of failing.
     */
    private val urls: List<String> by lazy { intent.getStringArrayListExtra("preview_urls") ?: arrayListOf<String>() }

    override fun initView(savedInstanceState: Bundle?) {
        shown = WeakReference(this)
        findViewById<ViewPager2>(R.id.previewList).run {
            adapter = ImagePagerAdapter(this@ImagePreviewActivity, urls).also { it.marker = ImagePreviewWrapper(ButtonGroupHolder(this@ImagePreviewActivity)) }
            // Passing false skips the scroll animation, so the chosen picture appears at once.
            setCurrentItem(intent.getIntExtra("preview_position", 0), false)
        }
    }

    override fun initListener() {}

    override fun initData() {}

    /** 一页一张图：文件在 IO 线程取得后交给可缩放的图片视图 */
    class ImagePagerAdapter(private val activity: ImagePreviewActivity, val imagePaths: List<String>) : RecyclerView.Adapter<ContainerViewHolder>() {
        @JvmField
        var marker: ImagePreviewMarker? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ContainerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false))

        override fun getItemCount() = imagePaths.size

        override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
            holder.containerView.findViewById<SubsamplingScaleImageView>(R.id.previewPager).run {
                // The tag records the position this view currently shows, because holders are
                // reused across positions.
                tag = position
                setOnClickListener(ImagePreviewBackListener(this@ImagePagerAdapter))
            }
            // The load runs on the IO dispatcher in the activity's coroutine scope and gets the
            // adapter, position and holder.
            activity.launch(Dispatchers.IO) { ImagePagerBindAction(this@ImagePagerAdapter, position, holder).execute(this) }
        }
    }

    companion object {
        /**
         * The reference is weak, so this static does not keep a closed activity alive.
         * finishPreview does nothing if the reference was cleared or never set.
         */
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
