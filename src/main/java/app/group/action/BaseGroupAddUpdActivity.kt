/*
 * A base screen for creating or editing a group. It gathers an avatar, a name, an introduction,
 * pictures or a video, and an agreement switch into a map-backed model. On submit it validates the
 * input, uploads local files in order (video, then avatar, then grid pictures) and hands off to
 * the subclass's addUpdateGroup. Picker and preview screens report back through onActivityResult
 * by request code (1017, 1018, 1006, 1002), and the matching setters update both the model and the
 * views. One progress dialog and the isAddUpdatingGroup flag are shared by every upload step;
 * dismissDialog resets both.
 */
package app.group.action

import app.image.load.ImageLoaderKt
import app.click.CommonUtilsKt
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import ch.ielse.view.SwitchView
import com.dorvinix.act.R
import com.dorvinix.act.model.GroupAddUpdateModel
import com.dorvinix.act.model.GroupDetailModel
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity
import com.dorvinix.baselibrary.view.act.PicChooseActivity
import com.dorvinix.baselibrary.view.act.VideoChooseActivity
import com.dorvinix.baselibrary.view.act.VideoPreviewActivity
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainerListener
import app.base.ui.widget.ByteLengthInputFilter

import com.dorvinix.baselibrary.uploader.UploadFileDialog
import app.upload.VideoUploadTask
import app.cos.upload.UploadFileUtils
import app.cos.upload.UploadListener
import app.upload.UploadFileHelper
import app.upload.video.VideoUploader
import app.common.util.DimenUtils
import app.util.AppUtils
import app.api.error.request
import app.api.error.AccountRequest
import kotlinx.android.synthetic.main.group_activity_add_update.*
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BaseGroupAddUpdActivity : BaseActivity(R.layout.group_activity_add_update),
    CstmGridImgContainerListener {
    /**
     * Every field starts as a blank string except agreeFlag, which starts as the text "false". The
     * switch listener also stores the flag as text, never as a Boolean.
     */
    var groupAddUpdateModel = GroupAddUpdateModel(
        mutableMapOf(
            Pair("imgUrl", ""),
            Pair("introduction", ""),
            Pair("title", ""),
            Pair("videoUrl", ""),
            Pair("videoId", ""),
            Pair("agreeFlag", "false"),
            Pair("videoCoverUrl", "")
        )
    )
    /**
     * Created on first use, which can be a submit, an upload callback, or dismissDialog running
     * from onStop.
     */
    private val uploadProgressDialog by lazy { UploadFileDialog() }

    companion object {
        /** 上传进度框，视频上传的回调更新它 */
        @JvmStatic
        fun getUploadProgressDialogOf(activity: BaseGroupAddUpdActivity): UploadFileDialog = activity.uploadProgressDialog
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.appBlack)))
        AppUtils.setStatusBarColor(this)

        (updateGroupName as EditText).filters = arrayOf(ByteLengthInputFilter(10))
        groupUpdateTitleBar.setTitle(getPageTitle())
        groupUpdateTitleBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }

        initBottomButton()
    }

    /**
     * Subclasses override this for the editing variant; the default title reads as adding a group.
     */
    open fun getPageTitle(): String = "门会新增"

    abstract fun initBottomButton()

    override fun initData() {

    }

    override fun initListener() {
        groupImgContainer.onCstmGridImgContainerListener = this
        AppUtils.onClick(groupIcon) {
            // Picks one image under request code 1017; onActivityResult passes the first returned
            // path to setGroupIcon.
            PicChooseActivity.start(mContext, 1, 1017, true)
        }
        // This button is visible only while a video is set (see setVideoUrlAndId), so it replaces
        // the current video.
        AppUtils.onClick(updateGroupVideo) {
            VideoChooseActivity.start(mContext, 1002, true)
        }

        // Tapping the cover picks a video when none is set, otherwise previews the current one. A
        // result code of 101 clears the video in onActivityResult.
        groupVideo.setOnClickListener {
            if (groupAddUpdateModel.videoUrl.isBlank()) VideoChooseActivity.start(
                mContext,
                1002
            )
            else VideoPreviewActivity.start(
                mContext,
                groupAddUpdateModel.videoUrl,
                groupAddUpdateModel.videoCoverUrl
            )
        }

        // The model is updated on every edit, so validation and upload read the model rather than
        // the views.
        updateGroupName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                groupAddUpdateModel.title = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        updateGroupIntro.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                groupAddUpdateModel.introduction = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The listener sets the switch state itself and mirrors it into the model as "true" or
        // "false".
        updateGroupAgreeFlag.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(v: SwitchView?) {
                v?.setOpened(true)
                groupAddUpdateModel.agreeFlag = true.toString()
            }

            override fun toggleToOff(v: SwitchView?) {
                v?.setOpened(false)
                groupAddUpdateModel.agreeFlag = false.toString()
            }
        })
    }

    /**
     * Re-entrancy guard for submit. It is set in startAddUpdateGroup and cleared only by
     * dismissDialog.
     */
    var isAddUpdatingGroup = false

    /**
     * 发布或保存门会
     */
    fun startAddUpdateGroup() {
        // Checks run in order, and only the first failure is shown. Either a video or at least one
        // grid picture satisfies the media check.
        if (groupAddUpdateModel.imgUrl.isBlank())
            AppUtils.showToast(this, "请选择门会头像")
        else if (groupAddUpdateModel.title.isBlank())
            AppUtils.showToast(this, "请输入门会名称")
        else if (groupAddUpdateModel.videoUrl.isBlank() && groupImgContainer.imagePaths.isEmpty())
            AppUtils.showToast(this, "请上传图片或视频")
        else if (groupAddUpdateModel.introduction.isBlank())
            AppUtils.showToast(this, "请输入门会简介")
        else {
            // The guard comes after validation, so repeated taps with invalid input still show
            // their toast.
            if (isAddUpdatingGroup) return
            isAddUpdatingGroup = true
            uploadProgressDialog.showNow(supportFragmentManager, "loading")
            uploadProgressDialog.setTitle("正在上传信息...")
            // Steps run in sequence. Each upload returns false on failure after its own handler
            // has shown a toast and dismissed the dialog, which ends the chain before
            // addUpdateGroup.
            launch {
                // A video is uploaded only when its value is non-blank and not already a URL. A
                // chooser's local file path is uploaded; an existing remote URL, as when editing,
                // is skipped.
                if (!(groupAddUpdateModel.videoUrl.isBlank() || CommonUtilsKt.isUrl(groupAddUpdateModel.videoUrl)) && !startUploadVideo()) return@launch
                // The avatar follows the same rule as the video: only a non-blank, non-URL value
                // is uploaded.
                if (!(groupAddUpdateModel.imgUrl.isBlank() || CommonUtilsKt.isUrl(groupAddUpdateModel.imgUrl)) && !uploadGroupIcon()) return@launch
                // Runs unconditionally with whatever paths the container holds, local or remote.
                if (!uploadGroupImgs()) return@launch
                addUpdateGroup()
            }
        }
    }

    /**
     * 保存和发布门会
     */
    abstract fun addUpdateGroup()

    /**
     * Suspends until VideoUploadCallback resumes the continuation with true or false. A missing
     * local file is reported through onUploadFailed without starting any upload.
     */
    private suspend fun startUploadVideo() = suspendCoroutine<Boolean> { emitter ->
        val videoUrl = groupAddUpdateModel.videoUrl
        val coverUrl = groupAddUpdateModel.videoCoverUrl
        VideoUploadCallback(this, emitter).apply {
            onTitleChanged("正在上传信息...")
            if (!AppUtils.isFileExists(videoUrl)) onUploadFailed()
            else {
                // Takes the file name's last "." onward, dot included: "clip.mp4" gives
                // ".mp4". A file name with no dot gives an empty extension.
                val extension = AppUtils.fileSuffix(videoUrl)
                // The upload task is cast to an AccountRequest receiver lambda so that it can go
                // through request.
                this@BaseGroupAddUpdActivity.request(
                    VideoUploadTask(
                        this@BaseGroupAddUpdActivity,
                        extension,
                        this,
                        videoUrl,
                        coverUrl
                    ) as AccountRequest.() -> Unit
                )
            }
        }
    }

    /**
     * Uploads the single avatar path and replaces imgUrl with the first returned address, or blank
     * if none comes back.
     */
    private suspend fun uploadGroupIcon() = suspendCoroutine<Boolean> { emitter ->
        UploadFileHelper.INSTANCE.uploadFile(
            this,
            arrayListOf(groupAddUpdateModel.imgUrl),
            object : UploadListener {
                override fun onResult(list: ArrayList<String>, errorLists: ArrayList<String>) {
                    emitter.resume(true)
                    groupAddUpdateModel.imgUrl = list.firstOrNull() ?: ""
                }

                override fun onTitleChanged(title: String) {
                    uploadProgressDialog.setTitle(title)
                }

                override fun onUploadFailed() {
                    AppUtils.showToast(
                        this@BaseGroupAddUpdActivity,
                        "头像上传失败，请重试"
                    )
                    dismissDialog()
                    emitter.resume(false)
                }

                override fun onProgress(progress: Int, max: Int) {
                    uploadProgressDialog.updateProgress(progress, max)
                }
            })
    }

    /**
     * Sends every container path; on success the returned list replaces the container's contents
     * (reset true), so addUpdateGroup sees the uploaded addresses.
     */
    private suspend fun uploadGroupImgs() = suspendCoroutine<Boolean> { emitter ->
        val imgContainer = groupImgContainer
        UploadFileHelper.INSTANCE.uploadFile(
            this,
            imgContainer.imagePaths,
            object : UploadListener {
                override fun onResult(list: ArrayList<String>, errorLists: ArrayList<String>) {
                    imgContainer.addImagePaths(list, true)
                    emitter.resume(true)
                }

                override fun onTitleChanged(title: String) {
                    uploadProgressDialog.setTitle(title)
                }

                override fun onUploadFailed() {
                    AppUtils.showToast(
                        this@BaseGroupAddUpdActivity,
                        "文件上传失败，请重试"
                    )
                    dismissDialog()
                    emitter.resume(false)
                }

                override fun onProgress(progress: Int, max: Int) {
                    uploadProgressDialog.updateProgress(progress, max)
                }
            })
    }

    /**
     * 发布和更新时相应的返回码
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with non-null data are handled here. The separate code 101 is
        // checked in the else branch.
        if (resultCode == Activity.RESULT_OK) {
            data ?: return
            when (requestCode) {
                // Uses the first returned path; blank restores the add-image placeholder.
                1017 -> setGroupIcon(
                    data.getStringArrayListExtra(
                        "result_image_paths"
                    )?.firstOrNull() ?: ""
                )
                // The preview returns the edited list, which replaces the grid. finishPreview
                // closes the preview screen.
                1006 -> {
                    ImagePreviewActivity.finishPreview()
                    setGroupImgs(data.getStringArrayListExtra("resultImagePaths"), true)
                }
                // Newly picked pictures are appended, since reset defaults to false.
                1018 ->
                    setGroupImgs(data.getStringArrayListExtra("result_image_paths"))
                // The cover is set before the video. The id stays blank because the video is a
                // local file that has not been uploaded yet.
                1002 -> {
                    val videoPath = data.getStringExtra("result_video_path")
                    val coverPath = data.getStringExtra("result_cover_path")
                    setVideoCover(coverPath)
                    setVideoUrlAndId("", videoPath)
                }
            }
        } else {
            // Result code 101 clears both the video and its cover.
            if (resultCode == 101) {
                setVideoCover("")
                setVideoUrlAndId("", "")
            }
        }
    }

    /**
     * Shows the replace-video button only while a video is set.
     */
    fun setVideoUrlAndId(videoId: String, videoUrl: String) {
        updateGroupVideo.visibility = if (videoUrl.isNotBlank()) View.VISIBLE else View.GONE
        groupAddUpdateModel.videoUrl = videoUrl
        groupAddUpdateModel.videoId = videoId
    }

    fun setGroupIcon(imgUrl: String) {
        groupAddUpdateModel.imgUrl = imgUrl
        // A blank url shows a 90dp square add-image placeholder; otherwise the image is loaded.
        if (imgUrl.isBlank()) groupIcon.setImageDrawable(
            AppUtils.getDrawable(
                this,
                DimenUtils.dp2px(this, 90),
                DimenUtils.dp2px(this, 90),
                R.drawable.ic_image_add
            )
        ) else ImageLoaderKt.loadImgNoPh(groupIcon, imgUrl)
    }

    /**
     * reset true replaces the grid's paths, false appends to them. The container is then redrawn.
     */
    fun setGroupImgs(images: List<String> = arrayListOf(), reset: Boolean = false) {
        groupImgContainer.addImagePaths(images, reset)
        groupImgContainer.refreshContainerPic()
    }


    fun setVideoCover(videoCoverUrl: String) {
        groupAddUpdateModel.videoCoverUrl = videoCoverUrl
        // A blank url shows a 305 by 171 dp add-video placeholder.
        if (videoCoverUrl.isBlank()) groupVideo.setImageDrawable(
            AppUtils.getDrawable(
                this,
                DimenUtils.dp2px(this, 305),
                DimenUtils.dp2px(this, 171),
                R.drawable.ic_video_add
            )
        )
        else ImageLoaderKt.`loadImageDefault$default`(groupVideo, videoCoverUrl, 0, null, null, 14)
    }

    /**
     * Forwards the member list and counts to the member container unchanged.
     */
    fun setGroupNums(members: List<GroupDetailModel.GroupMember>, membersNum: Int, maxMembersNum: Int) {
        groupMemContainer.setGroupMems(members, membersNum, maxMembersNum)
    }

    /**
     * Passes a copy of the paths under request code 1006, so the preview's edits come back through
     * onActivityResult.
     */
    override fun didClickItemAtIndex(index: Int) {
        ImagePreviewActivity.start(
            this,
            ArrayList(groupImgContainer.imagePaths),
            index,
            1006
        )
    }

    /**
     * Offers only the remaining slots out of 9: with 4 pictures already present, at most 5 more
     * can be picked.
     */
    override fun didClickAddImg() {
        PicChooseActivity.start(
            this,
            9 - (groupImgContainer.imagePaths.size),
            1018,
            false
        )
    }

    /**
     * Clears the submit guard so a new attempt can start. Dismissing with state loss allowed lets
     * this run from onStop after state has been saved.
     */
    fun dismissDialog() {
        isAddUpdatingGroup = false
        if (uploadProgressDialog.isVisible) uploadProgressDialog.dismissAllowingStateLoss()
    }

    /**
     * Leaving the screen abandons any upload. The dialog closes, file uploads are released, and
     * the shared VideoUploader's callback and editor are cancelled and cleared.
     */
    override fun onStop() {
        dismissDialog()
        UploadFileUtils.instance.release()
        VideoUploader.uploadCallback = null
        VideoUploader.editer?.let {
            it.cancel()
            it.release()
        }
        VideoUploader.editer = null
        super.onStop()
    }
}
