/*
 * Navigates to the /video/publish route through ARouter, starting from the given context.
 */
package app.user.detail.coroutine

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** 上传视频的入口：打开视频发布页 */
object VideoUploadEntryUtils {
    fun openVideoUploadEntry(context: Context) {
        ARouter.getInstance().build("/video/publish").navigation(context)
    }
}
