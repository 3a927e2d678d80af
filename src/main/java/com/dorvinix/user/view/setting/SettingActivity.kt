/*
 * Shows a settings screen: the combined cache size, the app version, and rows that open a password
 * dialog, check for updates, open the contact page, clear the cache, show the about screen, or log
 * out. The cache clear and logout run only after a confirmation dialog. Login state sets which
 * controls are visible, first in initView and again in onLoginInSuccess and onLoginOut. The
 * password row appears only when the user is logged in and the stored "SP_LOGIN_MODE" is 0, which
 * is also the default when the key is absent.
 */
package com.dorvinix.user.view.setting

import app.setting.coroutine.LogoutAction
import app.setting.coroutine.LaunchSettingTask
import app.setting.coroutine.RequestConfigurer
import app.image.preview.BaseActivity
import com.lxj.xpopup.core.BasePopupView
import app.widget.dialog.loading.LoadingDialog
import com.alibaba.android.arouter.launcher.ARouter
import app.util.AppUtils
import app.api.error.request
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.cstView.UserInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class SettingActivity : BaseActivity(R.layout.user_activity_setting) {

    @JvmField var loadingView: LoadingDialog? = null

    /**
     * Adds the sizes of the internal and external cache directories and formats the total with the
     * largest fitting binary unit; the text reaches the clean-cache row only after the size work
     * finishes.
     */
    fun calculationCache(){
        launch {
            // size is measured and formatted off the main thread
            val size = withContext(Dispatchers.IO){
                (AppUtils.getDirSize(cacheDir) + AppUtils.getDirSize(externalCacheDir)).run {
                    // Thresholds are 1024, 1024² and 1024³ bytes; for example, 1536 bytes fails
                    // the first test, passes the second and gives 1536 / 1024 = "1.50KB", while a
                    // negative total yields a fixed message instead of a size.
                    when {
                        this < 0L -> {
                            "shouldn't be less than zero!"
                        }
                        this < 1024 -> {
                            String.format(Locale.getDefault(), "%.2fB", this.toDouble())
                        }
                        this < 1048576 -> {
                            String.format(Locale.getDefault(), "%.2fKB", this.toDouble() / 1024)
                        }
                        this < 1073741824L -> {
                            String.format(Locale.getDefault(), "%.2fMB", this.toDouble() / 1048576)
                        }
                        else -> {
                            String.format(Locale.getDefault(), "%.2fGB", this.toDouble() / 1073741824)
                        }
                    }
                }
            }
            // Runs after withContext returns, so it is back in the coroutine's own context rather
            // than on the IO dispatcher.
            findViewById<UserInfoItem>(R.id.cleanCacheItem).rightText = size
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The cache label fills in asynchronously, while the version label is set at once.
        calculationCache()
        findViewById<UserInfoItem>(R.id.updateItem).rightText = "当前版本${AppUtils.getVersionName(this)}"
    }

    @SuppressLint("SetTextI18n", "BatteryLife")
    override fun initListener() {
        AppUtils.onClick(findViewById<UserInfoItem>(R.id.modifyPwdItem)) {
            launch {
                // A true result from the dialog reuses the login-success path, so the password row
                // and logout button are re-evaluated.
                val result = ForgetPwdOrModifyPwdActivityDialog(this@SettingActivity).suspendShow(Unit)
                if (result) onLoginInSuccess()
            }
        }
        AppUtils.onClick(findViewById<UserInfoItem>(R.id.updateItem)) {
            AppUtils.showToast(this@SettingActivity, "检查新版本中...")
            request(RequestConfigurer(this@SettingActivity)::invoke)
        }
        AppUtils.onClick(findViewById<UserInfoItem>(R.id.reportItem)) {
            // Opens the contact route with type 0 through ARouter.
            ARouter.getInstance()
                .build("/contact/contact")
                .withInt("type", 0)
                .navigation()
        }
        AppUtils.onClick(findViewById<UserInfoItem>(R.id.cleanCacheItem)) {
            // Passing null for cancelText leaves the cancel button to the dialog's own handling;
            // the clearing task runs only on confirm.
            AppUtils.showConfirmDialog(this@SettingActivity, null, "要清除所有缓存数据吗？",
                cancelText = null,
                onYes = LaunchSettingTask(this@SettingActivity)::invoke)
        }
        AppUtils.onClick(findViewById<UserInfoItem>(R.id.aboutItem)) {
            startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
        }
        AppUtils.onClick(findViewById<MaterialButton>(R.id.loginOutBtn)) {
            AppUtils.showConfirmDialog(this@SettingActivity, null, "确定退出登录吗？",
                cancelText = null,
                onYes = LogoutAction(this@SettingActivity)::invoke)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        AppUtils.setStatusBarColor(this, Color.rgb(220, 218, 218))
        AppUtils.onClick(findViewById<CustomTitleBar>(R.id.titleBar).addLeftBackImageButton()) { this@SettingActivity.onBackPressed() }
        val isLogin = AppUtils.isLogin()
        findViewById<MaterialButton>(R.id.loginOutBtn).visibility = when (isLogin) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // Needs both a logged-in user and login mode 0, so other login modes never show the
        // password option.
        findViewById<UserInfoItem>(R.id.modifyPwdItem).visibility = when (AppUtils.isLogin() && AppUtils.getSharedPreferences(this).getInt("SP_LOGIN_MODE", 0) == 0) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun onLoginInSuccess() {
        // No login check is needed here, because this runs only after a successful login.
        findViewById<UserInfoItem>(R.id.modifyPwdItem).visibility = when (AppUtils.getSharedPreferences(this).getInt("SP_LOGIN_MODE", 0) == 0) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<MaterialButton>(R.id.loginOutBtn).visibility = View.VISIBLE
    }

    override fun onLoginOut() {
        // After logout neither login-only control stays visible.
        findViewById<UserInfoItem>(R.id.modifyPwdItem).visibility = View.GONE
        findViewById<MaterialButton>(R.id.loginOutBtn).visibility = View.GONE
    }
}
