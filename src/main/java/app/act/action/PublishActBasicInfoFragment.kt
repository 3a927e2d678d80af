/*
 * Runs the first step of publishing an activity. It collects a poster or a video with its cover,
 * the title, address, times, member limits, pay way, fee, type and sign-up deadline into the
 * request model held by the shared view-model. Typed text and picker results write straight into
 * that model, and results from other screens arrive in onActivityResult, keyed by request code.
 * The view-model's LiveData drives ActPublishObserver, which repaints the whole form from the
 * model. Pay ways are loaded from Room in initData and are needed by both the pay-way sheet and
 * the fee check. Media picking only starts once the camera and storage permissions of request 4
 * are held.
 */
package app.act.action

import app.util.AppUtils
import app.click.CommonUtilsKt
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import act.publish.viewmodel.ActPublishViewModel
import app.constant.permission.PermissionGroups
import app.ui.base.fragment.BaseFragment
import app.base.ui.widget.DialogCallbacks
import app.base.ui.widget.ActionSheetDialog.ActionSheetItem

import common.ext.getVideoDuration
import common.ext.onClickLaunch
import common.ext.showConfirm
import common.ext.showDatePicker

import app.core.Logger
import com.yalantis.ucrop.UCrop
import com.dorvinix.act.R
import com.dorvinix.act.model.ActPublishRequestModel
import com.dorvinix.act.view.publish.ActTypeSelectActivity
import com.dorvinix.baselibrary.map.view.ChooseMapAddrActivity
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActivityType
import com.dorvinix.baselibrary.room.model.PayWay
import com.dorvinix.baselibrary.view.act.VideoCoverChooseActivity
import com.dorvinix.baselibrary.view.act.VideoPreviewActivity
import com.dorvinix.baselibrary.view.cstmview.cutter.TCVideoCutterActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.act_publish_fragment_basic_info.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the outcome of request 4 back
 * to this fragment.
 */
class PublishActBasicInfoFragment : BaseFragment(R.layout.act_publish_fragment_basic_info),
    EasyPermissions.PermissionCallbacks {

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used only as the Logger tag when a local video is picked.
     */
    private val tag = "PublishActBasicInfoFragment"

    /**
     * Resolved on first access and then cached, so every later write in this fragment goes to the
     * object that getPublishModel returned at that moment.
     */
    val actPublishModel: ActPublishRequestModel by lazy {
        actPublishViewModel.getPublishModel()
    }

    /**
     * viewModel
     * */
    val actPublishViewModel: ActPublishViewModel by lazy {
        // Scoped to mContext, not to this fragment, so anything using the same owner gets the same
        // view-model instance and the same publish model.
        ViewModelProviders.of(mContext).get(ActPublishViewModel::class.java)
    }

    /**
     * 本地支付方式列表
     * */
    private var localPayWays: List<PayWay> = mutableListOf()

    /**
     * Kept as a Lazy value rather than a delegated property so the companion can hand out this
     * exact instance. The 1005 result reads currentPhotoPath from it, so capture and result must
     * share one object. The capture strategy is non-public and uses the app's FileProvider
     * authority.
     */
    private val mediaStoreCompatLazy = lazy {
        MediaStoreCompat(mContext, this).apply {
            setCaptureStrategy(CaptureStrategy(false, AppUtils.getFileProviderAuthority()))
        }
    }

    /**
     * Reads pay ways and the user's own record on the IO dispatcher, then shows the masked phone
     * number on Main. The observer is registered with this fragment as its lifecycle owner.
     */
    override fun initData() {
        launch(Dispatchers.IO) {
            // Until this assignment runs, localPayWays is empty. The pay-way sheet then lists
            // nothing, the observer cannot match payType, and checkFee receives an empty list.
            localPayWays = DatabaseFactory.getInstance().payWayDao().getAll()
            val userSelfInfo = DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(AppUtils.getUserId())
            withContext(Dispatchers.Main) {
                userSelfInfo?.let {
                    // If there is no row for the current user id, the phone item keeps whatever it
                    // showed before.
                    phoneNum.setItemContent(CommonUtilsKt.hidePhoneNum(it.phone))
                }
            }
        }

        // 观察viewmodel
        actPublishViewModel.getPublishModelLiveData().observe(this, ActPublishObserver())
    }

    /**
     * Checks run in a fixed order and stop at the first one that fails: media, title, address,
     * begin and end time, members, fee, activity type, then the sign-up deadline. submit(1) runs
     * only when all of them pass. The deadline is checked only when signUpEndFlag is not "true"
     * (ignoring case). Any other value, including empty, makes the deadline required.
     */
    private fun trySubmit() {
        // 判断视频或海报
        if (actPublishViewModel.hasVideo() || actPublishViewModel.hasPoster()) {
            // 判断基本信息
            if (actPublishViewModel.checkTitle(mContext) &&
                actPublishViewModel.checkAddress(mContext)
            ) {
                // 判断时间
                if (actPublishViewModel.checkBeginTime(mContext, actPublishModel.beginTime) &&
                    actPublishViewModel.checkEndTime(mContext, actPublishModel.endTime)
                ) {
                    // 判断人数
                    if (actPublishViewModel.checkMembers(mContext)) {
                        // 费用
                        if (actPublishViewModel.checkFee(
                                mContext,
                                actFee.getItemContent(),
                                localPayWays
                            )
                        ) {
                            // 活动类型
                            if (actPublishViewModel.checkUpperNum(mContext)) {
                                // 开关打开时 不需要报名截止时间
                                if (actPublishModel.signUpEndFlag.toBoolean()) {
                                    // 不需要判断了
                                } else {
                                    // 报名截止时间
                                    if (actPublishViewModel.checkSignUpEnd(
                                            mContext,
                                            actPublishModel.signUpEndTime
                                        )
                                    ) {
                                        // 没问题
                                    } else {
                                        // A failed deadline check returns here, so setStep(1) is
                                        // never reached.
                                        return
                                    }
                                }
                                // 开始执行提交
                                actPublishViewModel.setStep(1)
                            } // else 类型错误无需额外逻辑
                        } // else 费用错误无需额外逻辑
                    } // else 人数错误不需要额外逻辑
                } // else 时间错误无需额外逻辑
            } // else 文本错误无需额外逻辑
        } else {
            // 尚未上传海报或者视频
            AppUtils.showToast(this@PublishActBasicInfoFragment, "请添加活动海报或视频")
            // Without a poster or a video, none of the later checks run, so title or time errors
            // only show up after media has been added.
            return
        }
    }

    /**
     * EasyPermissions calls this method again once every permission of request 4 has been granted,
     * so the sheet opens without a second tap.
     */
    @AfterPermissionGranted(4)
    private fun storagePermissionTask() {
        val perms = PermissionGroups.CAMERA_STORAGE_PERMISSIONS
        // Passes only if all of the camera and storage permissions are already held.
        if (EasyPermissions.hasPermissions(mContext, *perms)) {
            // The ids "0" to "3" and their labels go to MediaPickerDispatch, which decides which
            // picker to start.
            val actionSheetItems = listOf(
                ActionSheetItem("选择图片", "0"),
                ActionSheetItem("拍照", "1"),
                ActionSheetItem("上传视频", "2"),
                ActionSheetItem("录制视频", "3")
            )

            AppUtils.showActionSheet(
                requireActivity(), "添加活动海报",
                actionSheetItems, onItemClick = { id, label -> MediaPickerDispatch(this).invoke(id, label) }
            )
        } else {
            // 没有权限请求 权限
            EasyPermissions.requestPermissions(
                this, AppUtils.getString(R.string.permission_camera),
                4, *perms
            )
        }
    }

    /**
     * A function object that showConfirm runs on confirm or cancel. Kind 0 starts the cutter with
     * request 1009, kind 1 starts the cover chooser with 1011, and kind 2 grabs a frame
     * automatically. Any other kind does nothing.
     */
    class CoverPickAction(
        private val kind: Int,
        private val fragment: PublishActBasicInfoFragment,
        private val path: String
    ) : () -> Unit {

        override fun invoke() {
            when (kind) {
                // 裁剪
                0 -> {
                    // The trimmed video comes back as 1009 and goes through checkVideoDuration
                    // again, so it faces the same length test.
                    TCVideoCutterActivity.start(fragment, path, 1009)
                }
                // 直接选择
                1 -> VideoCoverChooseActivity.start(
                    fragment, path,
                    1011
                )
                // 自动
                2 -> fragment.selectCoverAuto(path)
            }
        }
    }

    /**
     * 自动截取封面
     * */
    private fun selectCoverAuto(path: String) {
        // Extracting a frame and saving it to a file runs on the IO dispatcher.
        launch(Dispatchers.IO) {
            val uri = Uri.parse(path)
            // If saving fails, the result is null and an empty cover path is passed on.
            val thumb: String? = AppUtils.saveVideoFrame(mContext, uri, 1000 * 100L)
            // This call runs on the IO thread. setCoverAndVideo itself moves the view update to
            // Main.
            setCoverAndVideo(thumb ?: "", path)
        }
    }

    /**
     * 设置封面和视频的主要逻辑
     * @param coverPath 封面本地路径
     * @param videoPath 视频本地路径
     * */
    fun setCoverAndVideo(coverPath: String, videoPath: String) {
        // Can be called from IO through selectCoverAuto, so the view update is posted to Main
        // while the view-model calls run on the caller's thread. The poster is cleared before the
        // video and cover paths are set. The stored duration is getVideoDuration divided by 1000
        // and rounded: 15400 gives "15", and 15500 gives "16", because roundToInt rounds halves
        // up.
        launch(Dispatchers.Main) {
            uploadView.setUploadBgWithVideo(coverPath)
        }
        // 广播 视频缺省 用于清空原来的图地址
        actPublishViewModel.submitCover("")
        // 广播
        actPublishViewModel.setCoverAndVideoPath("", videoPath, coverPath)

        // 设置视频时间
        actPublishModel.duration = (getVideoDuration(mContext, videoPath) / 1000.0f).roundToInt().toString()
    }

    /**
     * 检查视频选择的时长是否符合规范
     * [checkVideoDuration]
     *
     * @param path 视频的本地地址
     */
    fun checkVideoDuration(path: String) {
        // 获取视频时间
        val duration = getVideoDuration(mContext, path)
        // -1 means the duration could not be read. Nothing is stored and no dialog opens.
        if (duration == -1L) {
            // 文件可能出错了
            AppUtils.showToast(this, "文件打开失败，请重试")
            // A value above 15500 asks for a cut and offers no cancel action. A value of 15500 or
            // less, with 15500 itself included since the test is strict, asks about a cover:
            // confirming opens the chooser and cancelling takes a frame automatically.
            return
        } else if (duration > 15500) {
            // 视频时长超过 提示剪切
            // 要求用户剪切
            showConfirm(
                content = "您选择的视频时间过长，是否剪辑？", confirm = "去剪辑",
                action = CoverPickAction(0, this, path)
            )
        } else {
            // 提示用户是否选择封面
            showConfirm(
                content = "是否去选择封面？",
                confirm = "去选择",
                action = CoverPickAction(1, this, path),
                cancelAction = CoverPickAction(2, this, path)
            )
        }
    }

    /**
     * onActivityResult 来自
     *
     * 1. 视频剪切 1009
     *
     * 2. 视频封面选择 1011
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 拍照
        if (requestCode == 1005) {
            // 这里直接判断地址不为空
            val picturePath = mediaStoreCompatLazy.value.currentPhotoPath
            // Checked before the data-null test below, because this result reads its path from the
            // shared MediaStoreCompat and needs no data intent.
            if (resultCode == Activity.RESULT_OK && !picturePath.isNullOrBlank()) {
                setThumbImageWithPath(picturePath)
            }
            // Returns so that 1005 never reaches the when block.
            return
        }

        // Every other request needs RESULT_OK and a data intent, so a cancelled picker leaves the
        // form unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when (requestCode) {
            // 封面裁剪结果
            UCrop.REQUEST_CROP -> {
                val resultUri = UCrop.getOutput(data)
                if (resultUri != null) {
                    // Turns UCrop's output Uri into a file path through the "_data" column before
                    // it is shown as the poster.
                    val file = AppUtils.getFilePathFromUri(resultUri, "_data")
                    setThumbImageWithPath(file.path)
                }
            }
            // 活动图片
            1004 -> {
                val files = Matisse.obtainPathResult(data)
                // Only the first selected picture becomes the poster.
                setThumbImageWithPath((files)[0])
            }

            // 视频封面选择的结果
            1011 -> {
                // 所选的封面
                val coverPath = data.getStringExtra("result_cover_path")
                // path
                val videoPath = data.getStringExtra("result_video_path")

                // A blank cover path from the chooser means no cover was picked, so a frame is
                // taken automatically.
                if (coverPath.isNullOrBlank()) {
                    // 说明是自动截图
                    selectCoverAuto(videoPath)
                } else {
                    // 用户选择了封面
                    setCoverAndVideo(coverPath = coverPath, videoPath = videoPath)
                }
            }
            // 视频裁剪result
            1009 -> {
                // 剪切后的视频
                val videoPath = data.getStringExtra("video_trim_result")
                // path
                checkVideoDuration(videoPath)
            }
            // 视频选择结果
            1002 -> {
                // 回调可能为空 需要先判空
                var videoPath = data.getStringArrayListExtra("extra_result_selection_path")
                // Logs the first path, or null when the list is missing.
                Logger.log("本地选择视频  ${videoPath?.firstOrNull()}", tag)
                // A null or empty selection does nothing.
                if (!videoPath.isNullOrEmpty()) {
                    checkVideoDuration(videoPath[0])
                }
            }
            // 录制视频
            1003 -> {
                // A recorded video goes through the same duration check as a picked one.
                val videoPath = data.getStringExtra("video_path")
                // path
                checkVideoDuration(videoPath)
            }

            // Shows the chosen type's name but stores only its id. The observer later looks the
            // name up again by that id.
            1014 -> {
                // 获得结果
                val type: ActivityType = data.getParcelableExtra("rq_type_result_data")!!
                // 显示导航名称
                actType.setItemContent(type.name)
                // 填写结果
                actPublishModel.activityTypeId = type.activityTypeId
            }
            // 选择位置结果
            1008 -> {
                val latLonPoint = ChooseMapAddrActivity.getLatLonPoint(data)
                actPublishModel.address = ChooseMapAddrActivity.getAddress(data)
                // When the point is null, the safe call yields null and toString stores the text
                // "null" for both coordinates.
                actPublishModel.longitude = latLonPoint?.longitude.toString()
                actPublishModel.latitude = latLonPoint?.latitude.toString()

                actAddress.setItemContent(actPublishModel.address)
                actPublishModel.cityCode = ChooseMapAddrActivity.getCityCode(data)
            }
        }
    }

    /**
     * 设置缩略图
     *
     * @param path 路径
     */
    private fun setThumbImageWithPath(path: String?) {
        // Mirrors setCoverAndVideo: that method blanks the poster, while this one sets the poster
        // and blanks the video and video-cover paths.
        uploadView.setUploadBgWithPic(path)
        // 广播 封面
        actPublishViewModel.submitCover(path)
        // 广播 视频缺省
        actPublishViewModel.setCoverAndVideoPath("", "", "")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Reacts only to request 4. If the permissions were denied but not permanently, nothing
        // happens and the user can tap again.
        if (requestCode == 4) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(this)
                    .setRationale(AppUtils.getString(R.string.permission_camera_set))
                    .setTitle(AppUtils.getString(R.string.notice))
                    .build()
                    .show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method as needed.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun initListener() {
        // Reset and open both go through the permission gate. Close opens a preview of the model's
        // fileUrl and coverFileUrl.
        uploadView.setClickListener(object : DialogCallbacks {
            override fun onReset() {
                // 重新选择
                storagePermissionTask()
            }

            override fun onOpen() {
                // 打开 选择图片
                storagePermissionTask()
            }

            override fun onClose() {
                // 预览
                VideoPreviewActivity.start(
                    mContext,
                    actPublishModel.fileUrl,
                    actPublishModel.coverFileUrl
                )
            }
        })

        // 地址
        actAddress.setOnClickListener {
            // The chosen place returns through request 1008 in onActivityResult.
            this@PublishActBasicInfoFragment.startActivityForResult(
                Intent(mContext, ChooseMapAddrActivity::class.java),
                1008
            )
        }

        // 活动类型
        actType.setOnClickListener {
            // The chosen type returns through request 1014 in onActivityResult.
            ActTypeSelectActivity.launchForResult(this, 1014)
        }

        // start time
        startDate.setOnClickListener {
            // The start picker spans from now to one year ahead.
            val selectedDate = Calendar.getInstance()
            // now时间
            val endDate = Calendar.getInstance()
            // 最大一年
            endDate.add(Calendar.YEAR, 1)

            showDatePicker(
                title = "开始时间", startCalendar = selectedDate, endCalendar = endDate, type = booleanArrayOf(
                    true, true, true,
                    true, true, false
                )
            ) { date, _ ->
                // 检查 开始时间
                if (actPublishViewModel.checkBeginTime(mContext, date.time.toString())) {
                    // The label changes only when checkBeginTime returns true for the picked time,
                    // which is passed as epoch milliseconds in a string.
                    startDate.setItemContent(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"))
                }
            }
        }

        // end time
        endDate.setOnClickListener {
            // 开始了吗
            if (!actPublishViewModel.checkBeginTime(
                    mContext,
                    actPublishModel.beginTime
                )
            ) {
                // The end time cannot be picked until the begin time passes its check.
                return@setOnClickListener
            }

            // The picker opens at the begin time, parsed from the model's millisecond string.
            val selectedDate = Calendar.getInstance()
            // start时间
            selectedDate.timeInMillis = actPublishModel.beginTime.toLong()

            // The upper bound counts one year from now, not from the begin time. If the activity
            // starts ten months ahead, only about two months are left to choose an end.
            val maxDate = Calendar.getInstance()
            // 最大一年
            maxDate.add(Calendar.YEAR, 1)

            showDatePicker(
                title = "结束时间", startCalendar = selectedDate, endCalendar = maxDate, type = booleanArrayOf(
                    true, true, true,
                    true, true, false
                )
            ) { date, _ ->
                // 检查 结束时间
                if (actPublishViewModel.checkEndTime(mContext, date.time.toString())) {
                    endDate.setItemContent(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"))
                }
            }
        }

        // 报名截止时间
        signEndTime.setOnClickListener {
            // 判断开始 和结束 时间是否选择
            if (!actPublishViewModel.checkBeginTime(mContext, actPublishModel.beginTime)) {
                // The deadline needs both the begin time and the end time to pass their checks
                // first.
                return@setOnClickListener
            }

            if (!actPublishViewModel.checkEndTime(mContext, actPublishModel.endTime)) {
                return@setOnClickListener
            }

            // 截止时间目标 比开始早
            val startTime = Calendar.getInstance()
            // start时间
            startTime.timeInMillis = actPublishModel.beginTime.toLong()

            // now
            val selectedTime = Calendar.getInstance()

            // The range runs from now up to the begin time, so the deadline can only be set before
            // the activity starts.
            showDatePicker(
                title = "报名截止时间", startCalendar = selectedTime, endCalendar = startTime, type = booleanArrayOf(
                    true, true, true,
                    true, true, false
                )
            ) { date, _ ->
                // 检查 报名截止时间
                if (actPublishViewModel.checkSignUpEnd(mContext, date.time.toString())) {
                    signEndTime.setItemContent(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"))
                }
            }
        }
        // 报名截止时间 switch
        signBeforeEnd.setOnStateChangedListener {
            // When the switch is on, the deadline row is hidden and the model stores "true", which
            // makes trySubmit skip the deadline check. When it is off, the model stores "false".
            signEndTime.visibility = if (it) View.GONE else View.VISIBLE
            actPublishModel.signUpEndFlag = it.toString()
        }

        // 支付方式
        actPayWay.setOnClickListener {
            // Each item shows valueCH and uses the pay way's name as its id.
            var ways: MutableList<ActionSheetItem> = mutableListOf()
            localPayWays.forEach { way ->
                ways.add(ActionSheetItem(way.valueCH, way.name))
            }
            AppUtils.showActionSheet(
                requireActivity(),
                "付费方式", ways
            ) { id, content ->
                // 填写结果
                actPayWay.setItemContent(content)
                // payType stores the PayWay name, which the observer later matches against
                // localPayWays.
                actPublishModel.payType = id

                // 判断费用显示
                val currentPay: PayWay? = localPayWays.find { it.name == id }
                // The fee row is shown only for pay ways whose pay flag is set. If no pay way
                // matches, its visibility is left as it was.
                if (currentPay != null) {
                    actFee.visibility = if (currentPay.pay) View.VISIBLE else View.GONE
                }
            }
        }

        // 监听 事件
        actTitle.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The raw text is stored, and a null Editable is stored as an empty string. The
                // fee and member watchers below work the same way, leaving all numeric checks to
                // the view-model.
                actPublishModel.title = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        actFee.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                actPublishModel.fee = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        upperNum.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                actPublishModel.maxMembersNum = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        floorNum.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                actPublishModel.minMembersNum = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 下一步
        nextStep.onClickLaunch {
            // Runs the ordered validation, which moves the view-model to step 1 when every check
            // passes.
            trySubmit()
        } // end 监听 事件
    }

    /**
     * 观察发布数据 更新视图
     */
    inner class ActPublishObserver : Observer<ActPublishRequestModel> {
        // publishModel
        override fun onChanged(publishModel: ActPublishRequestModel?) {
            // A null model leaves the form untouched.
            if (publishModel != null) {
                // 设置到视图
                if (actPublishViewModel.hasVideo()) {
                    // The background is chosen by hasVideo, but the image paths are read from the
                    // fragment's cached actPublishModel.
                    uploadView.setUploadBgWithVideo(actPublishModel.coverFileUrl)
                } else {
                    uploadView.setUploadBgWithPic(actPublishModel.activityCoverImgUrl)
                }

                actTitle.setItemContent(publishModel.title)

                // 根据类型id 显示活动类型名称
                launch(Dispatchers.IO) {
                    // The type name is read from Room on IO. If there is no row for the id, the
                    // type label keeps its previous text.
                    val type = DatabaseFactory.getInstance().activityTypeDao().query(publishModel.activityTypeId)
                    withContext(Dispatchers.Main) {
                        type?.let { actType.setItemContent(it.name) }
                    }
                }

                startDate.setItemContent(AppUtils.formatDateText(publishModel.beginTime))
                endDate.setItemContent(AppUtils.formatDateText(publishModel.endTime))

                // actAddress 地址 address
                actAddress.setItemContent(publishModel.address)

                // This needs localPayWays. If the observer fires before initData has finished
                // loading them, the pay-way label and fee visibility are not set.
                val currentPay: PayWay? = localPayWays.find {
                    it.name == publishModel.payType
                }

                if (currentPay != null) {
                    actFee.visibility = if (currentPay.pay) View.VISIBLE else View.GONE
                    // 设置付钱display
                    actPayWay.setItemContent(currentPay.valueCH)
                }
                actFee.setItemContent(publishModel.fee)
                upperNum.setItemContent(publishModel.maxMembersNum)
                floorNum.setItemContent(publishModel.minMembersNum)

                // The switch and the deadline row follow the stored flag. Only "true", ignoring
                // case, turns the switch on and hides the row.
                signBeforeEnd.setSwitchSelected(publishModel.signUpEndFlag.toBoolean())
                signEndTime.visibility = if (!publishModel.signUpEndFlag.toBoolean()) View.VISIBLE else View.GONE
                // The deadline text is filled in even when the row is hidden.
                signEndTime.setItemContent(AppUtils.formatDateText(publishModel.signUpEndTime))
            } else {
                return
            }
        }
    }

    /**
     * Calling the helper creates the lazy instance if needed, so the capture and the 1005 result
     * always share one object.
     */
    companion object {
        /** The shared capture helper, for the picker sheet's "拍照" item. */
        @JvmStatic
        fun getMediaStoreCompat(fragment: PublishActBasicInfoFragment): MediaStoreCompat = fragment.mediaStoreCompatLazy.value
    }
}
