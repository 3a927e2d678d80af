package app.act.action

import act.publish.viewmodel.ActPublishViewModel
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import app.api.ActService
import app.api.error.ApiClient
import app.api.error.request
import app.ui.base.fragment.BaseFragment
import app.upload.ProgressDialogFragment
import app.upload.UploadFileHelper
import com.dorvinix.act.R
import com.dorvinix.act.view.publish.ActPublishActivity
import common.ext.onClickLaunch
import com.google.android.material.button.MaterialButton

/**
 * 活动详情, the publish form's second step: the description, then the submit. The poster picked in
 * the first step is uploaded first (PublishCallbackImpl hands its URL back through refreshCover),
 * then the form goes to the server as a new activity, or as the edited one.
 */
class PublishFragment : BaseFragment(R.layout.act_publish_fragment_detail) {

    val viewModel: ActPublishViewModel by lazy {
        ViewModelProviders.of(mContext).get(ActPublishViewModel::class.java)
    }

    /** Upload progress, shown while the poster and the form are sent. */
    private val uploadView by lazy { ProgressDialogFragment() }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        requireView().findViewById<MaterialButton>(R.id.publishSubmit).onClickLaunch { submit() }
    }

    override fun initData() {
        requireView().findViewById<EditText>(R.id.actInfo).setText(viewModel.publishModel.dataMap["info"])
    }

    private fun submit() {
        val form = viewModel.publishModel
        form.dataMap["info"] = requireView().findViewById<EditText>(R.id.actInfo).text.toString()
        uploadView.showNow(childFragmentManager, "upload")
        if (viewModel.hasPoster()) {
            UploadFileHelper.INSTANCE.uploadFile(this, listOf(form.activityCoverImgUrl), PublishCallbackImpl(this))
        } else {
            refreshCover()
        }
    }

    /** The poster now holds its uploaded URL: send the form. */
    fun refreshCover() {
        val form = viewModel.publishModel
        val edited = (activity as? ActPublishActivity)?.editModel
        request {
            if (edited == null) {
                call = ApiClient.create(ActService::class.java).createActivity(form.dataMap, viewModel.selectedImages)
                onSuccess = { data, message -> ActivityAddSuccess(this@PublishFragment).invoke(data, message) }
            } else {
                call = ApiClient.create(ActService::class.java).updateActivity(edited.activityId, form.dataMap, viewModel.selectedImages)
                onSuccess = { data, message -> ActivityEditSuccess(this@PublishFragment).invoke(data, message) }
            }
            onComplete = { hideLoading(this@PublishFragment) }
        }
    }

    companion object {
        @JvmStatic
        fun getPublishViewModel(fragment: PublishFragment): ActPublishViewModel = fragment.viewModel

        @JvmStatic
        fun getUploadView(fragment: PublishFragment): ProgressDialogFragment = fragment.uploadView

        @JvmStatic
        fun hideLoading(fragment: PublishFragment) {
            if (fragment.uploadView.isAdded) fragment.uploadView.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun contextOf(fragment: PublishFragment): Context = fragment.mContext
    }
}
