/*
 * Shows the user's current avatar full screen and lets them replace it or save it. The title bar's
 * more button opens a bottom sheet with three choices. The camera and gallery choices check
 * permissions first; if access is granted later, the permission callbacks call the same method
 * again. A captured or picked image goes to UCrop for a square crop. The cropped file is uploaded
 * with an AvatarUploadCallback, and updateUserInfo sends the new URL to the profile API through
 * action objects that hold this activity. On back, modifyUserInfo is returned to the caller only
 * if infoChanged is true.
 */
package com.dorvinix.user.view.mine

import app.user.follow.action.ShowAvatarMessageToast
import app.user.follow.action.DismissAvatarDialogAction
import app.user.follow.action.AvatarUploadCallback
import app.user.follow.action.AvatarUpdateAction
import app.api.error.ApiException
import app.widget.dialog.loading.LoadingDialog
import app.util.AppUtils
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BasePopupView
import com.yalantis.ucrop.UCrop
import app.click.NumberFormat
import app.constant.permission.PermissionGroups
import com.dorvinix.baselibrary.glide.GlideApp
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel
import app.upload.UploadFileHelper
import app.image.preview.BaseActivity
import app.base.ui.widget.SimpleBottomDialogView
import com.dorvinix.user.R
import app.user.network.api.UserProfileApiHolder
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.api.error.request

import common.ext.clickWithTrigger
import common.ext.showToast
import kotlinx.android.synthetic.main.user_activity_user_avatar.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * 头像页面
 */
class UserAvatarActivity: BaseActivity(R.layout.user_activity_user_avatar), EasyPermissions.PermissionCallbacks {

    /**
     * Casting to a non-null type makes this throw instead of yielding null when the "avatar_key"
     * extra is missing, so the screen must be opened through start4.
     */
    private val model by lazy { intent.getParcelableExtra<UserSelfInfoModel>("avatar_key") as UserSelfInfoModel }
    /**
     * onBackPressed returns a result only when this is true; it starts false and nothing in this
     * class sets it.
     */
    @JvmField var infoChanged = false
    /**
     * Assigned in getPhotoFromCamera just before the camera starts, and read back when request 181
     * returns.
     */
    private lateinit var cameraFile: File
    var modifyUserInfo = UserSelfInfoModel()
    /**
     * Set when the upload starts; getLoadingDialog exposes it so other classes can reach the
     * dialog through the activity.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Holds the image that is shown and saved: first the converted avatar URL, then the local path
     * of the latest crop.
     */
    private var tempUploadLocalPath: String = ""
    /**
     * Built once on first crop; the 1:1 aspect ratio forces a square avatar, and the status bar
     * colour differs between day and night mode.
     */
    private val defUCropOptions by lazy {
        UCrop.Options().apply {
            val appColor: Int = AppUtils.getColor(R.color.appStatusBar)
            setToolbarColor(appColor)
            setStatusBarColor(if (!AppUtils.isNightMode(this@UserAvatarActivity)) AppUtils.getColor(R.color.default_statusbar_color) else appColor)
            setActiveWidgetColor(AppUtils.getColor(R.color.appBlack))
            setToolbarWidgetColor(AppUtils.getColor(R.color.textColorBlack))
            withAspectRatio(1f, 1f)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 占位 View 高度设为状态栏高度
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource does not exist, so the placeholder height
        // falls back to 0.
        fackView.setHeight(if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else 0)
        titleBar.addLeftBackImageButton().clickWithTrigger { onBackPressed() }
        titleBar.addRightImageButton(R.drawable.user_titlebar_more).clickWithTrigger { showBottomDialog() }
    }

    override fun initData() {
        tempUploadLocalPath = NumberFormat.convertAppUrl(model.avatarUrl)
        // The default avatar drawable is both the placeholder while loading and the image shown if
        // the load fails.
        GlideApp.with(this).load(tempUploadLocalPath).apply(RequestOptions().placeholder(R.drawable.user_edit_def_avatar).error(R.drawable.user_edit_def_avatar).optionalCenterInside()).transition(DrawableTransitionOptions.withCrossFade()).into(photoView)
    }

    override fun initListener() {

    }

    companion object {
        /**
         * The caller receives the edited model in its own onActivityResult under the same
         * requestCode and reads it with getResultModel.
         */
        fun start4(context: Activity, modelMine: UserSelfInfoModel, requestCode: Int) {
            val intent = Intent(context, UserAvatarActivity::class.java)
            intent.putExtra("avatar_key", modelMine)
            context.startActivityForResult(intent, requestCode)
        }
        /**
         * Throws if data is null or has no "result_key", so call it only after a RESULT_OK.
         */
        fun getResultModel(data: Intent?) = data?.getParcelableExtra<UserSelfInfoModel>("result_key") as UserSelfInfoModel

        @JvmStatic
        fun getLoadingDialog(activity: UserAvatarActivity) = activity.loadingDialog
    }

    private fun showBottomDialog() {
        // Save uses the current tempUploadLocalPath, so after a crop it saves the local cropped
        // file rather than the old remote avatar.
        AppUtils.show(SimpleBottomDialogView(mContext, listOf(
            SimpleBottomDialogView.SimpleItemData("拍照") { getPhotoFromCamera() },
            SimpleBottomDialogView.SimpleItemData("从手机相册选择") { getPhotoFromAlbum() },
            SimpleBottomDialogView.SimpleItemData("保存图片") { saveImage(tempUploadLocalPath) }
        )))
    }

    private fun getPhotoFromAlbum() {
        val permission = PermissionGroups.getStoragePermissions()
        // If permission is missing, the request below uses code 10, and onPermissionsGranted calls
        // this method again once access is granted.
        if (EasyPermissions.hasPermissions(this, *permission)) {
            // 只选静态图片，不含 GIF
            Matisse.from(this).choose(MimeType.ofImage().apply { remove(MimeType.GIF) })
                    .countable(true)
                    .maxSelectable(1)
                    .spanCount(4)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .forResult(180)
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n访问设备上的照片", 10, *PermissionGroups.getStoragePermissions())
        }
    }

    private fun getPhotoFromCamera() {
        val permission = arrayOf(Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *permission)) {
            cameraFile = AppUtils.createCameraFile(this)
            val uri = AppUtils.getUriForFile(cameraFile)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The camera writes into cameraFile through the content URI; the grant flags let the
            // camera app write to it.
            startActivityForResult(intent, 181)
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要获取 拍照权限", 11, *permission)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 拍照返回
                181 -> gotoUCrop(cameraFile)
                // 相册选择返回
                180 -> {
                    if (data != null) {
                        val path = Matisse.obtainPathResult(data)
                        // maxSelectable(1) limits the picker to one image, so only the first path
                        // is used.
                        gotoUCrop(File(path[0]))
                    }
                }
                UCrop.REQUEST_CROP -> {
                    if (data != null) {
                        val resultUri = UCrop.getOutput(data)
                        if (resultUri != null) {
                            // Turns the crop output Uri into a file path, because the uploader
                            // takes paths.
                            val imageUrl = AppUtils.getFilePathFromUri(resultUri, MediaStore.Images.Media.DATA).path
                            tempUploadLocalPath = imageUrl
                            loadingDialog = AppUtils.showLoading(this, false, "上传中...")
                            // The loading dialog must exist before the upload starts so the
                            // callback side can dismiss it.
                            UploadFileHelper.INSTANCE.uploadFile(this, listOf(imageUrl), AvatarUploadCallback(this))
                        }
                    }
                }
            }
        }
    }

    private fun gotoUCrop(file: File) {
        // A millisecond-timestamp name in cacheDir gives each crop its own output file instead of
        // overwriting the last one.
        val destinationUri = Uri.fromFile(File(cacheDir, System.currentTimeMillis().toString() + ".jpg"))
        UCrop.of(Uri.fromFile(file), destinationUri).withOptions(defUCropOptions).start(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied with the original
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Codes 10 and 11 match the requests made in getPhotoFromAlbum and getPhotoFromCamera; calling
     * the method again now passes its permission check.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            10 -> getPhotoFromAlbum()
            11 -> getPhotoFromCamera()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            10 -> showToast("应用没有<文件读取>权限，请前往设置打开")
            11 -> showToast("应用没有<相机>权限，请前往设置打开")
        }
    }

    /**
     * The result must be set before super.onBackPressed finishes the activity, or the caller would
     * not receive it.
     */
    override fun onBackPressed() {
        if (infoChanged) {
            val intent = Intent()
            intent.putExtra("result_key", modifyUserInfo)
            setResult(RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    /**
     * Sends only the avatarUrl field; completion, success and error are handled by action objects
     * that are cast to the function types request expects.
     */
    fun updateUserInfo(urlStr: String) {
        val params = HashMap<String, String>()
            .apply { put("avatarUrl", urlStr) }
        request {
            call = UserProfileApiHolder.INSTANCE.updateUserInfo(
                AppUtils.getUserId(),
                params
            )
            onComplete = DismissAvatarDialogAction(this@UserAvatarActivity) as () -> Unit
            onSuccess = AvatarUpdateAction(this@UserAvatarActivity) as (Any?, String?) -> Unit
            onError = ShowAvatarMessageToast(this@UserAvatarActivity) as (ApiException) -> Unit
        }
    }

    override fun statusBarLightMode() = true

    private fun saveImage(urlStr: String) {
        // Checks for a blank string, which covers the starting empty value as well as a missing
        // avatar URL.
        if (urlStr.isBlank()) {
            showToast(msg = "没有头像可以保存")
        } else {
            launch {
                val picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile
                // Takes the text after the last slash as the file name, e.g. "x/y/a.jpg" gives
                // "a.jpg"; with no slash, lastIndexOf gives -1 and the whole string is used.
                val fileName = urlStr.substring(urlStr.lastIndexOf('/') + 1)
                val saveFile = File(picDir, fileName)
                // Glide's submit().get() blocks while it fetches the file, so it runs on the IO
                // dispatcher; any exception during the fetch or copy counts as failure.
                val isSuccess = withContext(Dispatchers.IO) {
                    try {
                        AppUtils.copyFile(Glide.with(this@UserAvatarActivity).asFile().load(urlStr).submit()
                            .get(), saveFile)
                    } catch (e: Exception) {
                        false
                    }
                }
                if (isSuccess) {
                    showToast(msg = "保存图片成功")
                    // The media-scan broadcast makes the saved file show up in gallery apps.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = Uri.fromFile(saveFile)
                    }
                    sendBroadcast(intent)
                } else {
                    showToast(msg = "保存图片失败")
                }
            }
        }
    }
}
