/*
 * Loads the image at a formatted URL through Glide as a bitmap sized to 26dp and wraps it in a
 * CircleDrawable. Any exception falls back to the default circle avatar.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.load.ImageLoaderKt
import app.common.util.DimenUtils
import com.bumptech.glide.Glide
import com.dorvinix.act.R
import app.util.AppUtils

class MarkerIconLoader(private val context:Context,private val imageUrl:String) {
    suspend fun loadDrawable():Drawable?{
        //有可能会加载失败,因此需要try-catch
        return try {
            // get() blocks the calling thread until Glide completes the load or throws.
            val bitmap= Glide.with(context).asBitmap().load(ImageLoaderKt.formatImageUrl(imageUrl)).override(DimenUtils.dp2px(context, 26)).submit().get()
            CircleDrawable(bitmap)
        } catch (e:Exception){
            AppUtils.getDrawable(R.drawable.base_default_circle_avatar)
        }
    }

}
