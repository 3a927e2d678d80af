/*
 * Fetches one preview page's image as a local file through Glide, then shows it in that page's
 * SubsamplingScaleImageView on the main thread. execute blocks its calling thread while Glide
 * delivers the file, and any failure is only printed, so the page stays without an image.
 */
package app.base.ui.preview

import app.util.AppUtils
import app.image.load.ImageLoaderKt
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dorvinix.baselibrary.R
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ImagePagerBindAction(private val owner: ImagePreviewActivity.ImagePagerAdapter, private val position: Int, private val holder: ContainerViewHolder) {
    fun execute(scope: CoroutineScope) {
        // A blank path loads nothing and leaves the view untouched.
        if (owner.imagePaths[position].isBlank()) return
        try {
            // 因为顺序问题，必须现获取file再加载imageview
            val request = AppUtils.glideWith(holder.containerView.findViewById<SubsamplingScaleImageView>(R.id.previewPager)).asFile()
            // A picture on this device is its own file; a URL's file comes from Glide's disk cache
            request.load(ImageLoaderKt.formatImageUrl(owner.imagePaths[position]).let { if (it is String && File(it).isFile) File(it) else it })
            // get() blocks until the file is ready or throws, and the catch below handles both
            // outcomes.
            val file = request.submit().get()
            // 加载图片
            scope.launch(Dispatchers.Main) {
                // The view's tag must still equal this position, so a recycled holder now showing
                // another page keeps its own image.
                if (holder.containerView.findViewById<SubsamplingScaleImageView>(R.id.previewPager).tag == position) {
                    holder.containerView.findViewById<SubsamplingScaleImageView>(R.id.previewPager).setImage(ImageSource.uri(file.absolutePath))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
