/*
 * Gathers helpers that the app's pages call directly; many work from the application returned by
 * getContext, so callers without a page context can still use them. Login state lives in the
 * default preference file: isLogin checks the stored token, and checkLoginThen routes to login
 * when it is blank. The dialog helpers build XPopup views, copy cancelable into both outside-touch
 * and back-press dismissal, and show them. Change notifications run on GlobalScope's IO
 * dispatcher, outliving the page that posts them. Date helpers format in Locale.CHINA and clone
 * any calendar they must not change.
 */
package app.util

import app.api.error.request

import app.api.error.AccountRequest

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import app.image.load.GlideRequests
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.api.error.ApiException
import app.user.network.api.UserAccountApi
import com.dorvinix.baselibrary.room.model.UserOauthInfo
import com.tencent.ugc.TXVideoInfoReader
import app.user.login.action.handleOauthInfo
import retrofit2.Call
import app.base.ui.widget.ActionSheetDialog
import app.base.ui.widget.BDConfirmDialog
import app.click.DownloadAppAction
import app.click.FollowTipsDialog
import app.click.handleGroupUpdateEvent
import app.click.handleSaveActStateChange
import app.click.handleUserFollowEvent
import app.click.handleVideoUpdateEvent
import app.holder.AppHolder
import app.image.preview.BaseActivity
import app.widget.dialog.loading.LoadingDialog
import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.baselibrary.room.model.SysInfoModel
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogListener
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import androidx.appcompat.widget.AppCompatImageView
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogDismissListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorvinix.baselibrary.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 通用工具：提示、登录用户、偏好设置、资源、空视图、软键盘、状态栏、版本、日期与数字格式、防抖点击等
 */
object AppUtils {

    /** 防抖点击的默认间隔（毫秒） */
    const val DEBOUNCE_TIME = 500L

    /** NavBarPaddingListener 记录的可见高度与导航栏偏移，所有页面共用 */
    @JvmField
    var lastVisibleHeight = 0

    @JvmField
    var decorViewDelta = 0

    /**
     * The no-context helpers below reach resources, preferences and the content resolver through
     * this application object.
     */
    @JvmStatic
    fun getContext(): Application = AppHolder.application

    // ---------------- 提示 ----------------

    @JvmStatic
    fun showToast(context: Context, message: CharSequence?) {
        // The application context keeps the toast from holding on to the passed page.
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /** 已离开页面的 Fragment 不再提示 */
    @JvmStatic
    fun showToast(fragment: Fragment, message: CharSequence?) {
        // A detached fragment has no activity, so the call is skipped silently.
        fragment.activity?.let { showToast(it, message) }
    }

    // ---------------- 偏好设置与登录用户 ----------------

    /** name 为空时使用应用默认的偏好文件 */
    @JvmStatic
    @JvmOverloads
    fun getSharedPreferences(name: String? = null, mode: Int = Context.MODE_PRIVATE): SharedPreferences =
        getSharedPreferences(getContext(), name, mode)

    /**
     * With no name this opens <packageName>_preferences, e.g. app.demo_preferences, the file name
     * Android's default preferences use.
     */
    @JvmStatic
    @JvmOverloads
    fun getSharedPreferences(context: Context, name: String? = null, mode: Int = Context.MODE_PRIVATE): SharedPreferences =
        context.getSharedPreferences(name ?: context.packageName + "_preferences", mode)

    /** 登录用户的 id，未登录时为空串；也是 IM 的账号 */
    @JvmStatic
    fun getUserId(): String = getSharedPreferences().getString("login_online_userid", "") ?: ""

    /**
     * Like the user id, a missing token reads as an empty string, never null.
     */
    @JvmStatic
    fun getToken(): String = getSharedPreferences().getString("login_online_token", "") ?: ""

    /**
     * Only the token decides: a blank or whitespace-only token means logged out, whatever user id
     * is stored.
     */
    @JvmStatic
    fun isLogin(): Boolean = getToken().isNotBlank()

    /**
     * 账号登录的请求：authType 为 null 时 password 是密码，为 "sms" 时是短信验证码；
     * 第三方登录传平台的 uid、token 和类型。clientId/clientSecret 是应用在 uaa 的凭据。
     */
    @JvmStatic
    @JvmOverloads
    fun oAuth(
        api: UserAccountApi, username: String, password: String, authType: String? = null,
        grantType: String = "password", clientId: String = "40ca8b93a10c34f5327a52da0932aac3",
        clientSecret: String = "jBJXfHmD"
    ): Call<UserOauthInfo> = api.loginWithPassword(username, password, authType, grantType, clientId, clientSecret)

    /** 第三方登录换得的授权信息：和账号登录一样保存（handleOauthInfo），之后交给 onLogin */
    @JvmStatic
    fun signIn(scope: CoroutineScope, info: UserOauthInfo, onLogin: (UserOauthInfo) -> Unit) =
        handleOauthInfo(scope, info, onLogin)

    /** 已登录时执行 action，未登录时转到登录页 */
    @JvmStatic
    fun checkLoginThen(context: Context, action: () -> Unit) {
        // The action runs at once on the caller's thread; otherwise only the login route opens,
        // from context.
        if (isLogin()) action() else ARouter.getInstance().build("/user/login").navigation(context)
    }

    /** 已登录时在 scope 上发 block 写好的请求，未登录时转到登录页 */
    @JvmStatic
    fun checkLoginThen(scope: Fragment, block: Function1<in AccountRequest, *>) =
        checkLoginThen(scope.requireContext()) { (scope as CoroutineScope).request(block) }

    /** 打开用户的主页 */
    @JvmStatic
    fun openUserHome(context: Context, userId: String) {
        // The target page receives the id under the user_id key.
        ARouter.getInstance().build("/user/detail/detail").withString("user_id", userId).navigation(context)
    }

    // ---------------- 资源 ----------------

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(getContext(), id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(getContext(), id)

    /** 指定大小（px）的图片 */
    @JvmStatic
    fun getDrawable(context: Context, width: Int, height: Int, id: Int): Drawable? =
        ContextCompat.getDrawable(context, id)?.apply { setBounds(0, 0, width, height) }

    @JvmStatic
    fun getString(id: Int): String = getContext().getString(id)

    @JvmStatic
    fun getDimension(id: Int): Float = getContext().resources.getDimension(id)

    @JvmStatic
    fun getInteger(id: Int): Int = getContext().resources.getInteger(id)

    /**
     * With a null parent the layout_ attributes of the layout's root are not applied, and the view
     * is returned unattached.
     */
    @JvmStatic
    fun inflate(layoutId: Int, context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)

    /**
     * The cast needs the RequestManager from Glide.with to be a GlideRequests; otherwise it throws
     * ClassCastException.
     */
    @JvmStatic
    fun glideWith(context: Context): GlideRequests = Glide.with(context) as GlideRequests

    @JvmStatic
    fun glideWith(view: View): GlideRequests = Glide.with(view) as GlideRequests

    // ---------------- 空视图与错误 ----------------

    /**
     * 列表的空视图：居中的提示文字，iconRes 不为 0 时显示在文字上方；onRetry 不为空时点击重试
     */
    @JvmStatic
    @JvmOverloads
    fun createEmptyView(
        context: Context,
        message: String? = "暂无数据",
        @DrawableRes iconRes: Int = 0,
        @ColorInt textColor: Int = Color.GRAY,
        @ColorInt backgroundColor: Int = 0,
        @DrawableRes backgroundRes: Int = 0,
        onRetry: (() -> Unit)? = null
    ): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // A background resource takes precedence over backgroundColor; the default color 0 is
        // fully transparent.
        if (backgroundRes != 0) setBackgroundResource(backgroundRes) else setBackgroundColor(backgroundColor)
        addView(TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(textColor)
            // The icon sits above the text at its intrinsic size.
            if (iconRes != 0) setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        })
        // Retry is wired through onClick with the default DEBOUNCE_TIME, on the whole layout
        // rather than the text; without onRetry no click listener is set.
        onRetry?.let { retry -> onClick(this) { retry() } }
    }

    /** 列表加载中的空视图：居中的进度圈 */
    @JvmStatic
    fun getLoadingView(context: Context): View = FrameLayout(context).apply {
        // Wrap-content size with center gravity keeps the spinner centred however large the list
        // makes the frame.
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** 网络连接失败（-1）、无网络（-100）或超时（-101） */
    @JvmStatic
    fun isNetworkError(e: ApiException): Boolean = e.code == -1 || e.code == -100 || e.code == -101

    // ---------------- 弹窗与刷新 ----------------

    @JvmStatic
    fun show(popup: BasePopupView): BasePopupView = XPopup.Builder(popup.context).asCustom(popup).show()

    /** 结束下拉刷新，也结束正在进行的加载更多 */
    @JvmStatic
    fun finishRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh()
        // Ending both lets one call serve whichever of refresh or load-more is running.
        refreshLayout.finishLoadMore()
    }

    /** 加载中弹窗，msg 为空时只有进度圈；cancelable 为 false 时点外面、按返回都不关闭 */
    @JvmStatic
    @JvmOverloads
    fun showLoading(context: Context, cancelable: Boolean = false, msg: String? = null): LoadingDialog =
        LoadingDialog(context, msg).also {
            // The back-press flag is set on the dialog's popupInfo after asCustom, which is where
            // the builder's outside-touch setting reaches the dialog.
            XPopup.Builder(context).dismissOnTouchOutside(cancelable).asCustom(it)
            it.popupInfo.isDismissOnBackPressed = cancelable
            it.show()
        }

    /** 关闭页面上显示着的加载中弹窗 */
    @JvmStatic
    fun hideLoading(context: Context) {
        // Only LoadingDialog views that are direct children of the activity's decor view are
        // dismissed; a context that is not an Activity returns at once.
        val decorView = (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        (0 until decorView.childCount).map { decorView.getChildAt(it) }
            .filterIsInstance<LoadingDialog>().forEach { it.dismiss() }
    }

    /**
     * 日期选择弹窗：从 selected 开始，可选 start 到 end 之间的日期，选好后交给 onSelect；
     * type 依次为年、月、日、时、分、秒，只选日期时不再弹时间
     */
    @JvmStatic
    fun showDatePicker(context: Context, selected: Calendar, title: String?, start: Calendar, end: Calendar,
                       type: BooleanArray, onSelect: (Date, View?) -> Unit) {
        // Picking edits a clone, so the caller's selected calendar keeps its value.
        val chosen = selected.clone() as Calendar
        android.app.DatePickerDialog(context, { _, year, month, day ->
            chosen.set(year, month, day)
            // An hour or minute flag (index 3 or 4) adds a time picker; getOrElse treats a shorter
            // array as false, and seconds are never asked.
            if (type.getOrElse(3) { false } || type.getOrElse(4) { false }) {
                android.app.TimePickerDialog(context, { _, hour, minute ->
                    chosen.set(Calendar.HOUR_OF_DAY, hour)
                    chosen.set(Calendar.MINUTE, minute)
                    // The view argument is null on both paths, and the seconds of selected are
                    // carried over unchanged.
                    onSelect(chosen.time, null)
                }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show()
            } else {
                onSelect(chosen.time, null)
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH)).apply {
            if (title != null) setTitle(title)
            // The picker limits selection to the span between start and end.
            datePicker.minDate = start.timeInMillis
            datePicker.maxDate = end.timeInMillis
            show()
        }
    }

    /**
     * 确认弹窗：左边按钮 cancelText（为空时不显示）点后执行 onNo，右边按钮 confirmText 点后执行 onYes；
     * cancelable 为 false 时只能点按钮关闭
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        context: Context,
        title: String? = null,
        message: String,
        cancelable: Boolean = true,
        cancelText: String? = "取消",
        onNo: (() -> Unit)? = null,
        confirmText: String? = "确定",
        onYes: (() -> Unit)? = null
    ): BasePopupView {
        val dialog = BDConfirmDialog<Unit>(context).apply {
            // Null title and button texts become empty strings, which BDConfirmDialog receives as
            // is.
            bdTitle = title ?: ""
            bdContent = message
            bdLeftBtnText = cancelText ?: ""
            bdRightBtnText = confirmText ?: ""
            bdListener = object : OnBDConfirmDialogListener<Unit> {
                override fun didClickBdConfirmLeftBtn(data: Unit?, dataMap: ArrayMap<String, Any>?) {
                    // Each button dismisses first and then runs its callback, which may be null.
                    dismiss()
                    onNo?.invoke()
                }

                override fun didClickBdConfirmRightBtn(data: Unit?, dataMap: ArrayMap<String, Any>?) {
                    dismiss()
                    onYes?.invoke()
                }
            }
        }
        XPopup.Builder(context).dismissOnTouchOutside(cancelable).asCustom(dialog)
        // cancelable drives both outside taps and the back key, so false leaves only the buttons
        // to close it.
        dialog.popupInfo.isDismissOnBackPressed = cancelable
        return dialog.show()
    }

    /**
     * 选项弹窗：左右两个按钮与关闭按钮的点击带回 data 与 dataMap，交给 listener 和 dismissListener；
     * cancelable 为 false 时只能点按钮关闭
     */
    @JvmStatic
    fun <M> showOptionDialog(
        context: Context, content: String, title: String, leftText: String, rightText: String,
        cancelable: Boolean, showCloseBtn: Boolean, contentTextSize: Float, leftTextSize: Float, rightTextSize: Float,
        data: M?, dataMap: ArrayMap<String, Any>?,
        listener: OnBDConfirmDialogListener<M>?, dismissListener: OnBDConfirmDialogDismissListener<M>?
    ): BasePopupView {
        val dialog = BDConfirmDialog<M>(context).apply {
            bdContent = content
            bdTitle = title
            bdLeftBtnText = leftText
            bdRightBtnText = rightText
            bdShowCloseBtn = showCloseBtn
            bdContentTextSize = contentTextSize
            bdLeftBtnTextSize = leftTextSize
            bdRightBtnTextSize = rightTextSize
            bdData = data
            bdDataMap = dataMap
            bdListener = listener
            bdDismissListener = dismissListener
        }
        // Same dismissal rule as showConfirmDialog: cancelable false disables both outside taps
        // and the back key.
        XPopup.Builder(context).dismissOnTouchOutside(cancelable).asCustom(dialog)
        dialog.popupInfo.isDismissOnBackPressed = cancelable
        return dialog.show()
    }

    /** 底部的选项列表：点一项时以它的 id 和文字调 onItemClick，关闭时调 onDismiss */
    @JvmStatic
    @JvmOverloads
    fun showActionSheet(
        activity: FragmentActivity,
        title: String?,
        items: List<ActionSheetDialog.ActionSheetItem>,
        onDismiss: (() -> Unit)? = null,
        onItemClick: (id: String, content: String) -> Unit
    ) {
        // The sheet is a fragment shown under the tag ActionSheetDialog in the activity's fragment
        // manager.
        ActionSheetDialog().build(activity, title, items, onItemClick, onDismiss, true)
            .show(activity.supportFragmentManager, "ActionSheetDialog")
    }

    /** 有新版本：确认后下载安装包 */
    @JvmStatic
    fun showUpdateDialog(activity: BaseActivity, model: SysInfoModel) {
        // The title appends appAndroidVersion after a space; only the confirm button starts
        // DownloadAppAction, cancel just closes.
        showConfirmDialog(activity, "发现新版本 " + model.appAndroidVersion, "是否下载并安装新版本？",
            confirmText = "立即更新", onYes = { DownloadAppAction(activity, model).invoke() })
    }

    @JvmStatic
    fun showFollowTip(context: Context) {
        // The tip popup goes through show, so XPopup builds it from the dialog's own context.
        show(FollowTipsDialog(context).apply { setTips("关注成功", null) })
    }

    @JvmStatic
    fun showUnfollowTip(context: Context) {
        show(FollowTipsDialog(context).apply { setTips("已取消关注", null) })
    }

    /** 活动的收藏、点赞等变化（canceled 为活动已取消）：在 IO 线程记下，各列表页据此刷新 */
    @JvmStatic
    @JvmOverloads
    fun notifyActChanged(model: BaseActModel, canceled: Boolean = false): Job =
        GlobalScope.launch(Dispatchers.IO) { handleSaveActStateChange(model, canceled) }

    /** 视频的收藏、点赞、评论数变化：在 IO 线程记下，各列表页据此刷新 */
    @JvmStatic
    fun notifyVideoChanged(model: BaseVideoModel): Job =
        GlobalScope.launch(Dispatchers.IO) { handleVideoUpdateEvent(model) }

    /** 用户的关注状态变化：在 IO 线程记下，各列表页据此刷新 */
    @JvmStatic
    fun postFollowChanged(user: BaseUserModel): Job =
        GlobalScope.launch(Dispatchers.IO) { handleUserFollowEvent(user) }

    /** 关注、取关接口的结果（UserFollowModel）：记下 userB 的关注状态变化 */
    @JvmStatic
    fun postFollowChanged(follow: com.dorvinix.baselibrary.model.UserFollowModel): Job = postFollowChanged(BaseUserModel(
        userId = follow.userBId, followType = follow.followType, fansNumber = follow.fansNumber,
        userAId = follow.userAId, userBId = follow.userBId))

    /** 门会有变化（如已退出）：在 IO 线程记下，门会列表页据此刷新 */
    @JvmStatic
    fun notifyGroupChanged(groupId: String, groupIcon: String, groupTitle: String, canceled: Boolean): Job =
        GlobalScope.launch(Dispatchers.IO) { handleGroupUpdateEvent(groupId, groupIcon, groupTitle, canceled) }

    /** 登录 IM 后打开聊天：登录成功时执行 message，失败时 listener 收到原因 */
    @JvmStatic
    fun openChatWindow(imProvider: IIMProvider, activity: CoroutineScope, message: Function0<*>, listener: Function1<String, *>) =
        imProvider.smartLoginIM(activity, { message() }, {}, { listener(it) })

    // ---------------- 软键盘 ----------------

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused the decor view supplies the window token, which is what
        // hideSoftInputFromWindow needs.
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInput(view: View) {
        // Focus comes first because the input method attaches to the focused view; SHOW_IMPLICIT
        // marks the request as not made explicitly by the user.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // ---------------- 状态栏 ----------------

    /** 设置状态栏颜色；浅色背景用深色图标，深色背景用浅色图标 */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int = Color.WHITE) {
        val window = activity.window
        window.statusBarColor = color
        // The light-status-bar flag exists from API 23 (M); older versions get only the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // E.g. white has luminance 1.0 and gets dark icons, black has 0 and gets light ones; a
            // fully transparent color also gets dark icons. The other systemUiVisibility bits are
            // kept.
            decorView.systemUiVisibility = if (ColorUtils.calculateLuminance(color) > 0.5 || Color.alpha(color) == 0) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /** 透明状态栏下，标题栏让出状态栏的高度 */
    @JvmStatic
    fun adjustTitleBar(titleBar: View) {
        val resources = titleBar.resources
        // The platform's status_bar_height dimen gives the height; if it is missing nothing is
        // added.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id != 0) resources.getDimensionPixelSize(id) else 0
        // The height is added to the current top padding, so each further call adds it again.
        titleBar.setPadding(titleBar.paddingLeft, titleBar.paddingTop + height, titleBar.paddingRight, titleBar.paddingBottom)
    }

    /**
     * Only UI_MODE_NIGHT_YES counts; an undefined night mode reads as day.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** 窗口可见区域的高度（不含被软键盘、导航栏遮住的部分） */
    @JvmStatic
    fun getVisibleHeight(activity: Activity): Int {
        val rect = Rect()
        // The frame excludes areas the system covers, such as an open soft keyboard.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }

    // ---------------- 进程、应用与版本 ----------------

    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String? {
        // From API 28 the own process name comes straight from Application.getProcessName; other
        // pids go through ActivityManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && pid == Process.myPid()) {
            return Application.getProcessName()
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Null when the running list is unavailable or holds no process with that pid.
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        // Reaching this line means getPackageInfo found the package; not-found throws and gives
        // false.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** 用已安装的地图 App 查看坐标：0 百度，1 高德，2 腾讯 */
    @JvmStatic
    fun navigateByType(context: Context, type: Int, latitude: Double, longitude: Double) {
        // Types 0 and 1 pick their own schemes; any other value, not just 2, falls to the third.
        val uri = when (type) {
            0 -> "baidumap://map/geocoder?location=$latitude,$longitude&coord_type=gcj02&src=${context.packageName}"
            1 -> "androidamap://viewReGeo?sourceApplication=${getAppName(context)}&lat=$latitude&lon=$longitude&dev=0"
            else -> "qqmap://map/geocoder?coord=$latitude,$longitude"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // With no app to handle the URI, nothing happens and no error is shown.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    /**
     * An unknown package name throws NameNotFoundException; a null versionName becomes empty.
     */
    @JvmStatic
    @JvmOverloads
    fun getVersionName(context: Context, packageName: String = context.packageName): String =
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    @JvmStatic
    @JvmOverloads
    fun getVersionCode(context: Context, packageName: String = context.packageName): Long {
        val info = context.packageManager.getPackageInfo(packageName, 0)
        // From API 28 longVersionCode holds the full value; older versions only have the int
        // versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    // ---------------- 日期 ----------------

    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /**
     * Dates format in Locale.CHINA whatever the device language.
     */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = formatDate(date.time, pattern)

    /** 表单里的毫秒数文本按 yyyy-MM-dd HH:mm 显示；未设的 "0" 显示为空 */
    @JvmStatic
    fun formatDateText(time: String): String =
        time.toLongOrNull()?.takeIf { it > 0 }?.let { formatDate(it, "yyyy-MM-dd HH:mm") } ?: ""

    /**
     * 消息、评论的发表时间：一分钟内“刚刚”，一小时内“N分钟前”，当天“N小时前”，前一天“昨天”，
     * 今年内“MM-dd”，更早“yyyy-MM-dd”
     */
    @JvmStatic
    fun formatTime(time: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - time
        val today = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        return when {
            // E.g. 45 s ago is 刚刚, 119 s ago is 1分钟前 since division truncates, and 5 h ago today
            // is 5小时前. A future time skips these three branches because diff is negative.
            diff in 0 until 60_000L -> "刚刚"
            diff in 0 until 3_600_000L -> "${diff / 60_000L}分钟前"
            diff >= 0 && isSameDay(today, then) -> "${diff / 3_600_000L}小时前"
            // Calendar days decide here: 23:00 yesterday seen at 01:30 is 昨天, while 23:50
            // yesterday seen at 00:10 is still 20分钟前 from the branch above.
            isSameDay(yesterday, then) -> "昨天"
            // Older or future times in the current year show MM-dd; any other year shows the full
            // date.
            today.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> formatDate(time, "MM-dd")
            else -> formatDate(time, "yyyy-MM-dd")
        }
    }

    /** 活动的起止时间，如“2020.05.01 09:00 - 18:00”、“2020.05.01 09:00 - 05.03 18:00” */
    @JvmStatic
    fun formatDateRange(begin: Long, end: Long): String {
        val beginDay = Calendar.getInstance().apply { timeInMillis = begin }
        val endDay = Calendar.getInstance().apply { timeInMillis = end }
        val endPattern = when {
            // The end drops what it shares with the begin: the same day keeps only the time, the
            // same year drops the year.
            isSameDay(beginDay, endDay) -> "HH:mm"
            beginDay.get(Calendar.YEAR) == endDay.get(Calendar.YEAR) -> "MM.dd HH:mm"
            else -> "yyyy.MM.dd HH:mm"
        }
        return formatDate(begin, "yyyy.MM.dd HH:mm") + " - " + formatDate(end, endPattern)
    }

    /**
     * Compares in each Calendar's own time zone; the time of day is ignored.
     */
    @JvmStatic
    fun isSameDay(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    /** 当天 00:00:00.000 的毫秒数，calendar 不变 */
    @JvmStatic
    fun getDayStart(calendar: Calendar): Long = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** 当天 23:59:59.999 的毫秒数，calendar 不变 */
    @JvmStatic
    fun getDayEnd(calendar: Calendar): Long = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.timeInMillis

    /** 从 calendar 当天算起共 days 天的最后一刻，如 days 为 2 时是明天 23:59:59.999 */
    @JvmStatic
    fun getEndTimeAfterDays(calendar: Calendar, days: Int): Long {
        val end = calendar.clone() as Calendar
        // days - 1 because day one is the calendar's own day: days 1 gives today's end, 2
        // tomorrow's, 0 yesterday's.
        end.add(Calendar.DAY_OF_MONTH, days - 1)
        return getDayEnd(end)
    }

    /** 把 calendar 移到所在月的第一天 */
    @JvmStatic
    fun updateStartDateForMonth(calendar: Calendar) {
        // This changes the passed calendar; the time of day is left as it was.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
    }

    /** 月历的 6 行 × 7 天，从该月 1 日所在周的周一开始 */
    @JvmStatic
    fun getMonthDays(calendar: Calendar): List<Date> {
        val day = calendar.clone() as Calendar
        updateStartDateForMonth(day)
        // (DAY_OF_WEEK + 5) % 7 counts days back to Monday: Sunday (1) gives 6, Monday (2) gives
        // 0, Wednesday (4) gives 2, so a month starting on a Wednesday begins the grid on the
        // Monday two days earlier.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        // 42 cells hold any month with up to 6 leading days, the rest filled from the next month;
        // each Date is the start of its day.
        return List(42) {
            Date(getDayStart(day)).also { day.add(Calendar.DAY_OF_MONTH, 1) }
        }
    }

    // ---------------- 数字与文字 ----------------

    /** 评分（满分 10）换算成五星中的星数，四舍五入 */
    @JvmStatic
    fun toRatingNum(star: Number?): Int = Math.round((star?.toFloat() ?: 0f) / 2)

    /** follow / each（不分大小写）以外都是未关注 */
    @JvmStatic
    fun getFollowLabel(followType: String?): String = when (followType?.lowercase(Locale.ENGLISH)) {
        "follow" -> "已关注"
        "each" -> "互相关注"
        else -> "关注"
    }

    /**
     * 关注按钮与头像角标：each 为互相关注；follow（我是 userA）或 followed（我是 userB）为已关注；其余为关注。
     * showTip 时弹出关注或取消关注的提示
     */
    @JvmStatic
    fun updateFollowButton(button: CheckableTextView, followType: String?, menIv: AppCompatImageView,
                           userAId: String?, userBId: String?, showTip: Boolean) {
        val type = followType?.lowercase(Locale.ENGLISH)
        val me = getUserId()
        val followed = type == "each" || type == "follow" && me == userAId || type == "followed" && me == userBId
        button.text = if (type == "each") "互相关注" else if (followed) "已关注" else "关注"
        button.isChecked = followed
        menIv.setImageResource(if (followed) R.drawable.user_home_avatar_men_followed else R.drawable.user_home_avatar_men)
        if (showTip) {
            // The tip follows the new state, so followed shows 关注成功 and anything else 已取消关注.
            if (followed) showFollowTip(button.context) else showUnfollowTip(button.context)
        }
    }

    /**
     * A fresh random UUID string, 36 characters with hyphens.
     */
    @JvmStatic
    fun generateRequestId(): String = UUID.randomUUID().toString()

    /**
     * The whole input must match, not just part; the regex is compiled on every call and null
     * input gives false.
     */
    @JvmStatic
    fun isMatch(input: CharSequence?, regex: String): Boolean = input != null && Regex(regex).matches(input)

    @JvmStatic
    fun colorText(text: CharSequence, @ColorInt color: Int): CharSequence = SpannableString(text).apply {
        // One foreground span from 0 to length colours all of the text.
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each byte becomes two lowercase hex digits, negative bytes included: [0x0A, -1] gives 0aff.
     */
    @JvmStatic
    fun byteArrayToHexStr(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun getFileMd5(path: String): String {
        // The file is read in 8 KB chunks, so large files are hashed without loading them whole;
        // the result is 32 hex characters.
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(path).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                // read returns -1 only at end of file; a missing file throws FileNotFoundException
                // from the stream above.
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return byteArrayToHexStr(digest.digest())
    }

    // ---------------- 视图 ----------------

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 文字上方的图片，drawable 为空时去掉图片 */
    @JvmStatic
    fun setDrawableTop(textView: TextView, drawable: Drawable?, padding: Int) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // intrinsic size first.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textView.setCompoundDrawables(null, drawable, null, null)
        textView.compoundDrawablePadding = padding
    }

    /** 文字左边的图片，drawable 为空时去掉图片 */
    @JvmStatic
    @JvmOverloads
    fun setLeftDrawable(textView: TextView, drawable: Drawable?, padding: Int = 0) {
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Passing null for the other slots clears any top, right or bottom drawable already set.
        textView.setCompoundDrawables(drawable, null, null, null)
        textView.compoundDrawablePadding = padding
    }

    /** 筛选弹窗里的标签，随所在的 CheckableTagView 选中而变色 */
    @JvmStatic
    fun createTagView(context: Context, text: CharSequence?): TextView = TextView(context).apply {
        val density = context.resources.displayMetrics.density
        this.text = text
        gravity = Gravity.CENTER
        textSize = 13f
        // 12 and 6 are dp values scaled by density, e.g. 36 and 18 px at density 3.
        setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
        // The view copies its parent's drawable state, so the parent's checked state drives both
        // lists below.
        isDuplicateParentStateEnabled = true
        // The checked row comes first because the first matching state wins and the empty set
        // matches anything.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        setTextColor(ColorStateList(states, intArrayOf(Color.WHITE, Color.DKGRAY)))
        background = StateListDrawable().apply {
            addState(states[0], ColorDrawable(Color.DKGRAY))
            addState(states[1], ColorDrawable(Color.rgb(242, 242, 242)))
        }
    }

    @JvmStatic
    fun disableOverScroll(view: View) {
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** 光标移到已有文字的末尾 */
    @JvmStatic
    fun setupClearEditText(editText: EditText) {
        editText.requestFocus()
        // The cursor goes after the last character, so typing continues the existing text.
        editText.setSelection(editText.text.length)
    }

    /** 输入框 LengthFilter 的最大长度，没有时为 -1 */
    @JvmStatic
    fun getMaxLength(editText: EditText): Int =
        editText.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: -1

    /**
     * True only on the thread whose Looper is the main one.
     */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    // ---------------- 防抖点击 ----------------

    /** 两次点击的间隔不足 delay 毫秒时，后一次不执行 */
    @JvmStatic
    fun onClick(view: View, delay: Long, block: (View) -> Unit) {
        // The delay rides on the view as a tag under debounce_time, so DebouncedClickListener gets
        // only the view and block.
        view.setTag(R.id.debounce_time, delay)
        view.setOnClickListener(DebouncedClickListener(view, block))
    }

    @JvmStatic
    fun onClick(view: View, block: (View) -> Unit) = onClick(view, DEBOUNCE_TIME, block)

    /**
     * Java callers pass a plain OnClickListener and get the same DEBOUNCE_TIME handling as lambda
     * callers.
     */
    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener) = onClick(view, DEBOUNCE_TIME) { listener.onClick(it) }

    // ---------------- Fragment ----------------

    /** 把 fragment 加入 containerId 容器，可带进出动画 */
    @JvmStatic
    @JvmOverloads
    fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, enterAnim: Int = 0, exitAnim: Int = 0) {
        // commit is asynchronous, so the fragment is not yet added when this returns; 0 animations
        // mean none.
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .add(containerId, fragment)
            .commit()
    }

    @JvmStatic
    fun showFragment(activity: FragmentActivity, fragment: Fragment, enterAnim: Int, exitAnim: Int) {
        // show and hide only change the visibility of a fragment already added; it stays added and
        // keeps its state.
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .show(fragment)
            .commit()
    }

    @JvmStatic
    fun hideFragment(activity: FragmentActivity, fragment: Fragment, enterAnim: Int, exitAnim: Int) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .hide(fragment)
            .commit()
    }

    /** 容器里只显示 fragment：未加入时加入，其余已加入的都隐藏 */
    @JvmStatic
    fun switchFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        // Fragments added to this container report it as their id, which is how the others are
        // found. E.g. switching from A to B hides A and adds B, or shows it if already added.
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.filter { it !== fragment && it.id == containerId }.forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        transaction.commit()
    }

    // ---------------- 文件 ----------------

    @JvmStatic
    fun getFileProviderAuthority(): String = getContext().packageName + ".fileprovider"

    /**
     * The authority must match a FileProvider the app declares, with a path that covers file.
     */
    @JvmStatic
    fun getUriForFile(file: File): Uri = FileProvider.getUriForFile(getContext(), getFileProviderAuthority(), file)

    /** 拍照用的空文件，放在应用的图片目录下 */
    @JvmStatic
    fun createCameraFile(context: Context): File {
        // External pictures dir when available, internal files dir otherwise; only the File is
        // built, nothing is written here. The name has second precision, so two calls in one
        // second share it.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File(dir, "IMG_${formatDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss")}.jpg")
    }

    /**
     * External cache first, internal cache when external storage is unavailable.
     */
    @JvmStatic
    fun getDiskCacheDir(context: Context): File? = context.externalCacheDir ?: context.cacheDir

    /** 目录（或文件）占用的字节数，不存在时为 0 */
    @JvmStatic
    fun getDirSize(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    /** 删除目录下的全部内容，目录本身保留 */
    @JvmStatic
    fun deleteDir(dir: File?) {
        // Each entry is deleted recursively; dir itself, and a null or missing dir, are left
        // alone.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * A blank or null path is false without touching the file system.
     */
    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrBlank() && File(path).exists()

    /** 文件名最后一个 "." 起的后缀（含点），没有时为空；目录里的点不算 */
    @JvmStatic
    fun fileSuffix(path: String): String =
        path.substringAfterLast('/').let { if ('.' in it) it.substring(it.lastIndexOf('.')) else "" }

    @JvmStatic
    fun copyFile(source: File, target: File): Boolean = try {
        // copyTo creates missing parent directories and overwrites target; any failure, such as a
        // missing source, yields false.
        source.copyTo(target, overwrite = true)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** content:// 的 uri 按 column 查出文件路径，查不到时用 uri 自身的路径 */
    @JvmStatic
    fun getFilePathFromUri(uri: Uri, column: String): File {
        // A null cursor, an empty result, a missing column or a null value all fall through to the
        // uri's own path.
        getContext().contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) cursor.getString(index)?.let { return File(it) }
            }
        }
        return File(uri.path ?: "")
    }

    /** 取视频 timeUs 微秒处的一帧（LiteAV 读取）存为 jpg，返回路径；取不到时为空 */
    @JvmStatic
    fun saveVideoFrame(context: Context, uri: Uri, timeUs: Long): String? = try {
        // timeUs is divided by 1000 to the millisecond time getSampleImage takes; a uri without a
        // path passes its full string instead.
        val frame = TXVideoInfoReader.getInstance().getSampleImage(timeUs / 1000, uri.path ?: uri.toString())
        frame?.let {
            val file = File(getDiskCacheDir(context), "cover_${System.currentTimeMillis()}.jpg")
            // Saved as JPEG at quality 90 under a timestamped name in the disk cache dir.
            FileOutputStream(file).use { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) }
            file.absolutePath
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception, e.g. an unwritable cache dir, is printed and reported as null.
        null
    }
}
