/*
 * Shows another user's avatar full screen from the "avatarUrl" extra. A tap closes the screen with
 * the finish transition. A long press opens a bottom dialog whose single item saves the image. The
 * save runs in the activity's own coroutine scope: Glide downloads the file and it is copied into
 * the public Pictures folder on the IO dispatcher. A toast reports the result, and on success the
 * media scanner is told about the new file.
 */
package com.dorvinix.user.view.otherDetail

import app.image.load.ImageLoaderKt
import app.util.AppUtils
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import com.bumptech.glide.Glide
import app.image.preview.BaseActivity
import app.base.ui.widget.SimpleBottomDialogView
import app.base.ui.widget.SimpleBottomDialogView.SimpleItemData
import com.dorvinix.user.R
import kotlinx.android.synthetic.main.user_activity_other_avatar_preview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class OtherAvatarPreviewActivity : BaseActivity(R.layout.user_activity_other_avatar_preview) {

    override fun statusBarLightMode(): Boolean = false

    /**
     * NONE is enough because the extra is only read from the UI callbacks in this class.
     */
    private val avatarUrl by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("avatarUrl") }
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this, Color.BLACK)

        AppUtils.glideWith(this)
                .load(ImageLoaderKt.formatImageUrl(avatarUrl))
                .placeholder(R.drawable.user_edit_def_avatar)
                .centerCrop()
                .into(previewIv)
        previewIv.setOnClickListener { supportFinishAfterTransition() }
        previewIv.setOnLongClickListener {
            AppUtils.show(SimpleBottomDialogView(mContext,
                    listOf(SimpleItemData("保存图片") {
                        saveImage(ImageLoaderKt.formatImageUrl(avatarUrl).toString())
                    })
            ))
            // Returning true consumes the long press, so the tap listener that closes the screen
            // does not also fire.
            true
        }
    }

    override fun initData() {}

    override fun initListener() {}

    private fun saveImage(urlStr: String) {
        // A blank URL is stopped here before any file or network work starts.
        if (urlStr.isBlank()) {
            AppUtils.showToast(this, "没有头像可以保存")
            return
        }
        launch {
            val externalStoragePublicDirectory: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val dir = externalStoragePublicDirectory.absoluteFile
            // The file keeps the URL's last path segment, so ".../x/y.jpg" saves as "y.jpg". A URL
            // with no '/' gives -1 + 1 = 0 and keeps the whole string.
            val name = urlStr.substring(urlStr.lastIndexOf('/') + 1)
            val target = File(dir, name)
            val isSuccess = withContext(Dispatchers.IO) {
                // submit().get() blocks until Glide has the file, which is why it sits inside the
                // IO context.
                val source = Glide.with(this@OtherAvatarPreviewActivity)
                        .asFile()
                        .load(urlStr)
                        .submit()
                        .get()

                val isCopySuccess = AppUtils.copyFile(source, target)
                isCopySuccess
            }
            if (isSuccess) {
                AppUtils.showToast(this@OtherAvatarPreviewActivity, "保存图片成功")
                // The scan broadcast makes the copied file show up in gallery apps.
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)))
            } else AppUtils.showToast(this@OtherAvatarPreviewActivity, "保存图片失败")
        }
    }
}
