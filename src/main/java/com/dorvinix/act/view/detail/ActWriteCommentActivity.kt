/*
 * Shows the comment form for one activity, which start passes in as a parcelable extra, and
 * submits it. The form always collects activity tags and stars, and collects organizer tags and
 * stars only when the current user did not publish the activity (isMyAct). Images are picked and
 * previewed in other activities, and their results come back through onActivityResult into the
 * grid container. On submit, the images are uploaded first and the returned URLs replace the local
 * paths. submitComment then fills commentPublishModel and sends it. Leaving while the grid still
 * holds images first stores the URL entries in the database, then the screen closes.
 */
package com.dorvinix.act.view.detail

import app.util.AppUtils
import app.common.util.DimenUtils
import app.click.CommonUtilsKt
import act.detail.callbacks.ActivityTagAdapter
import act.detail.callbacks.OrganizerTagAdapter
import act.detail.callbacks.CommentWriteSetup
import app.api.error.request
import common.ext.showToast
import common.ext.clickWithTrigger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.ActWriteMsgCommentHeaderView
import com.dorvinix.act.cstmview.RatingBarWithDescView
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.act.model.ActSubmitCommentModel
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.CosGarbageFileModel
import com.dorvinix.baselibrary.uploader.UploadFileDialog
import app.upload.UploadFileHelper
import app.cos.upload.UploadListener
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity
import com.dorvinix.baselibrary.view.act.PicChooseActivity
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainerListener
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout
import com.dorvinix.titlebarlib.CustomTitleBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//活动评价页面
class ActWriteCommentActivity : BaseActivity(R.layout.act_activity_write_comment), CstmGridImgContainerListener {

    companion object {
        //打开活动评价页面
        fun start(mContext: BaseActivity, actModel: ActDetailModel, requestCode: Int) {
            // The model goes under the key "act_detail_model", which is the key actDetailModel
            // reads back.
            val intent = Intent(mContext, ActWriteCommentActivity::class.java)
            intent.putExtra("act_detail_model", actModel)
            mContext.startActivityForResult(intent, requestCode)
        }

        /**
         * Delegates to getCommentTagView on the given activity.
         */
        @JvmStatic
        fun buildCommentTagView(activity: ActWriteCommentActivity, content: String) = activity.getCommentTagView(content)

        @JvmStatic
        fun dismissLoadingDialog(activity: ActWriteCommentActivity) = activity.dismissDialog()
    }


    /**
     * Compares the publisher's user id with the logged-in user. The result decides whether the
     * organizer section is shown, whether organizer tags are required and whether organizer stars
     * are sent.
     */
    private val isMyAct by lazy { actDetailModel!!.user.userId == AppUtils.getUserId() }

    /**
     * Read lazily from the launching intent. It is read as BaseActModel although start stores an
     * ActDetailModel.
     */
    private val actDetailModel by lazy { intent.getParcelableExtra<BaseActModel>("act_detail_model") }

    private var anoymousFlagStatus = true      //是否匿名 默认 匿名

    //加载dialog
    private val uploadProgressDialog by lazy { UploadFileDialog() }

    /**
     * The star fields start at "0" and the other fields start empty. The setters in submitComment
     * overwrite them just before sending, so organizerStar stays "0" when isMyAct is true.
     */
    val commentPublishModel by lazy {
        ActSubmitCommentModel(hashMapOf("activityId" to "", "activityStar" to "0", "anonymousFlag" to "", "content" to "", "organizerStar" to "0"))
    }

    /**
     * Each LiveData emission from the tag table builds a new adapter. A null list is skipped.
     */
    override fun initData() {
        //加载头布局
        findViewById<ActWriteMsgCommentHeaderView>(R.id.actHeaderView).setActData(actDetailModel)
        //加载活動評價標簽數據
        DatabaseFactory.getInstance().commentTagDao().getCommentTagsByType("FOR_ACT").observe(this, Observer { tagList ->
            tagList?.run { findViewById<TagFlowLayout>(R.id.actCommentTag).adapter = ActivityTagAdapter(tagList, ActivityTagsCallback(this@ActWriteCommentActivity), tagList) }
        })
        //如果不是自己发布的活动 可以评价发起者
        if (!isMyAct) {
            // The organizer block is made visible only here, so for the user's own activity it
            // keeps its layout visibility.
            findViewById<LinearLayout>(R.id.organizerComment).visibility = View.VISIBLE
            //loading organizer tag
            DatabaseFactory.getInstance()
                .commentTagDao()
                .getCommentTagsByType("FOR_USER")
                .observe(this, Observer { tagList ->
                    tagList?.run { findViewById<TagFlowLayout>(R.id.organizerCommentTag).adapter = OrganizerTagAdapter(tagList, OrganizerTagsCallback(this@ActWriteCommentActivity), tagList) }
                })
        }
    }

    /**
     * The grid reports add and item clicks back to this activity through didClickAddImg and
     * didClickItemAtIndex.
     */
    override fun initListener() {
        findViewById<CstmGridImgContainer>(R.id.groupImgContainer).onCstmGridImgContainerListener = this

        //提交评价
        findViewById<MaterialButton>(R.id.actSubmitComment).clickWithTrigger {
            // Checks run in order and stop at the first failure. At least one activity tag is
            // always required.
            if (commentPublishModel.getActivityTagIds().isEmpty()) {
                showToast("您还没有选择活动评价标签")
                return@clickWithTrigger
            }

            // Organizer tags are only required when the organizer section is shown.
            if (!isMyAct && commentPublishModel.getOrganizerTagIds().isEmpty()) {
                showToast("您还没有选择发起者评价标签")
                return@clickWithTrigger
            }
            // The dialog is shown before either branch, so every path afterwards must close it.
            uploadProgressDialog.showNow(supportFragmentManager, "loading")
            uploadProgressDialog.setTitle("正在提交评价...")
            // With no images the upload step is skipped and the comment is sent straight away.
            if (findViewById<CstmGridImgContainer>(R.id.groupImgContainer).getImagePaths().isEmpty()) {
                submitComment()
                return@clickWithTrigger
            }
            uploadImage()

        }

        // Every editor action is consumed, so the keyboard action key does nothing further in the
        // content field.
        findViewById<OneKeyClearEditText>(R.id.actCommentContent).setOnEditorActionListener(EditorActionConsumer)

        findViewById<TextView>(R.id.anonymousComment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Flips the flag and swaps the left icon to match. The flag starts true, so the
                // first tap turns anonymity off.
                anoymousFlagStatus = !anoymousFlagStatus
                AppUtils.setLeftDrawable(findViewById<TextView>(R.id.anonymousComment),
                    AppUtils.getDrawable(if (anoymousFlagStatus) R.drawable.anonymous_checked else R.drawable.anonymous_unchecked))
            }
        })
    }

    private object EditorActionConsumer : TextView.OnEditorActionListener {
        /**
         * Returning true marks the action as handled.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.black)
        //设置状态栏
        AppUtils.setStatusBarColor(this)
        // The back button goes through onBackPressed, so the image cleanup below also runs for it.
        findViewById<CustomTitleBar>(R.id.writeMsgTitleBar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }

        })

        //加载当前图片组
        findViewById<CstmGridImgContainer>(R.id.groupImgContainer).refreshContainerPic()

    }

    /**
     * The picker is limited to the grid's remaining slots. The result returns under request code
     * 1004.
     */
    override fun didClickAddImg() {
        //打开图片选择界面
        PicChooseActivity
            .start(mContext, findViewById<CstmGridImgContainer>(R.id.groupImgContainer).getRemainSie(),
                1004, false)
    }

    /**
     * Opens the preview at the tapped index. Its result returns under request code 1006.
     */
    override fun didClickItemAtIndex(index: Int) {
        ImagePreviewActivity.start(mContext, findViewById<CstmGridImgContainer>(R.id.groupImgContainer).getImagePaths(), index,
            1006)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when (requestCode) {
            //选择图片
            1004 -> {
                // The picker result is appended to the grid (reset false).
                val chooseArray = data.getStringArrayListExtra("result_image_paths")
                setGroupImgs(chooseArray, false)
            }
            //图片预览返回
            1006 -> {
                // The preview's list replaces the grid contents (reset true), so images removed in
                // the preview disappear here as well.
                ImagePreviewActivity.finishPreview()
                val resultArray = data.getStringArrayListExtra("resultImagePaths")
                setGroupImgs(resultArray, true)
            }
            else -> {
            }
        }
    }


    /**
     * Adds or replaces the paths, then redraws the grid.
     */
    fun setGroupImgs(images: List<String>, reset: Boolean) {
        findViewById<CstmGridImgContainer>(R.id.groupImgContainer).addImagePaths(images, reset)
        findViewById<CstmGridImgContainer>(R.id.groupImgContainer).refreshContainerPic()
    }

    private fun uploadImage() {
        // Uploads every path currently in the grid. Progress is shown in the same dialog the
        // submit button opened.
        UploadFileHelper.INSTANCE.uploadFile(this, findViewById<CstmGridImgContainer>(R.id.groupImgContainer).getImagePaths(), object : UploadListener {
            override fun onStart() {
                showToast("文件上传失败，请重试")
                dismissDialog()
            }

            override fun onProgress(current: Int, max: Int) {
                //更新进度
                uploadProgressDialog.updateProgress(current, max)
            }

            override fun onSuccess(title: String) {

            }

            override fun onResult(
                url: ArrayList<String>,
                failedImgPaths: ArrayList<String>
            ) {
                // An empty URL list counts as failure. The dialog is closed and nothing is sent.
                if (url.isEmpty()) {
                    showToast("文件上传失败，请重试")
                    dismissDialog()
                    return
                }

                // Replaces the local paths with the returned URLs, so a later back press can find
                // them with isUrl.
                findViewById<CstmGridImgContainer>(R.id.groupImgContainer).addImagePaths(url, true)
                submitComment()

            }
        })
    }

    /**
     * Builds one tag chip: 10 dp horizontal padding, 2 dp top padding and 12 sp centred text.
     * Other code reaches it through buildCommentTagView.
     */
    fun getCommentTagView(content: String): CstmShapeTextView {
        val labelItemView = CstmShapeTextView(mContext)
        labelItemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        labelItemView.gravity = Gravity.CENTER
        labelItemView.setPadding(DimenUtils.dp2px(labelItemView.context, 10), DimenUtils.dp2px(labelItemView.context, 2), DimenUtils.dp2px(labelItemView.context, 10), 3)
        labelItemView.setShapeBackground(DimenUtils.dp2px(labelItemView.context, 1), AppUtils.getColor(R.color.black), AppUtils.getColor(R.color.textColorGray), DimenUtils.dp2px(labelItemView.context, 5))
        labelItemView.setStateTextColors(AppUtils.getColor(R.color.textColorGray), AppUtils.getColor(R.color.appBlack))
        labelItemView.textSize = 12F
        labelItemView.text = content
        return labelItemView
    }

    /**
     * Uses dismissAllowingStateLoss, so the dialog can still close after the activity's state has
     * been saved. The isVisible check skips a dialog that is not showing.
     */
    private fun dismissDialog() {
        if (uploadProgressDialog.isVisible) uploadProgressDialog.dismissAllowingStateLoss()
    }

    /**
     * Closes the dialog before the activity stops, so it is not left open across onStop.
     */
    override fun onStop() {
        if (uploadProgressDialog.isVisible) uploadProgressDialog.dismissAllowingStateLoss()
        super.onStop()
    }

    /**
     * The form values are copied into the model only here, right before sending, so earlier edits
     * are never sent half-done.
     */
    private fun submitComment() {
        with(commentPublishModel) {
            setContent(findViewById<OneKeyClearEditText>(R.id.actCommentContent).text.toString().trim())
            setActivityId(actDetailModel!!.activityId)
            setActivityStar(findViewById<RatingBarWithDescView>(R.id.actScoreView).getScore().toString())
            if (!isMyAct)
                setOrganizerStar(findViewById<RatingBarWithDescView>(R.id.organizerScoreView).getScore().toString())
            setAnonymousFlag(anoymousFlagStatus.toString())
        }
        // The filled model is passed to CommentWriteSetup inside request.
        request { CommentWriteSetup(this@ActWriteCommentActivity).invoke(this) }
    }

    override fun onBackPressed() {
        // With an empty grid, back behaves normally with no database work.
        if (findViewById<CstmGridImgContainer>(R.id.groupImgContainer).getImagePaths().isEmpty()) {
            super.onBackPressed()
            return
        }

        // Only entries that pass isUrl are kept. After an upload these are the URLs, while picked
        // local paths are dropped.
        val garbageFiles = arrayListOf<CosGarbageFileModel>()
        findViewById<CstmGridImgContainer>(R.id.groupImgContainer)
            .getImagePaths()
            .filter { CommonUtilsKt.isUrl(it) }
            .mapTo(garbageFiles) { CosGarbageFileModel(0, it) }
        garbageFiles.trimToSize()
        //记录已上传的文件，写库后回到主线程退出
        launch(Dispatchers.IO) {
            DatabaseFactory.getInstance().cosGarbageFileDao().insertCosGarbageFiles(garbageFiles)
            launch(Dispatchers.Main) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Returns the same lazily built instance as commentPublishModel.
     */
    fun getCommentPublishModel2() = commentPublishModel

    /** What the activity tag adapter writes through. */
    class ActivityTagsCallback(@JvmField val activity: ActWriteCommentActivity)

    /** What the organizer tag adapter writes through. */
    class OrganizerTagsCallback(@JvmField val activity: ActWriteCommentActivity)
}
