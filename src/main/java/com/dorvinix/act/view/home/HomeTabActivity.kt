/*
 * Hosts the app's main bottom-navigation screen. It swaps a home recommendation fragment and a
 * routed "mine" fragment in one container, while the publish and map tabs open other screens.
 * initData shows the home fragment, adds BaseInfoInitFragment, registers a download-complete
 * receiver, starts an update check on the IO dispatcher, may show a notice popup and follows any
 * URI in the launch intent. currentTabId is shared by the tab listener and onResume, which puts
 * the bar back on the last fragment tab. onDestroy unregisters the receiver and removes any
 * download whose id is stored in preferences.
 */
package com.dorvinix.act.view.home

import app.text.StringUtils
import app.click.CommonUtilsKt
import app.util.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.dorvinix.act.R
import com.dorvinix.act.dialog.MsgProtectNoticePopup
import app.home.baseinfo.coroutine.CheckForUpdateJob
import app.home.baseinfo.coroutine.HomeRecommendListenerImpl
import com.dorvinix.act.view.map.ActMapActivity
import com.dorvinix.baselibrary.room.model.SysInfoModel
import app.update.tools.AppDownloadReceiver
import app.update.tools.PreferenceDelegate
import app.image.preview.BaseActivity
import app.core.ActivityStack
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.DownloadManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.home_tab_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted

class HomeTabActivity : BaseActivity(R.layout.home_tab_activity),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Only item_home or item_mine is ever stored here; publish and circle never set it, so
     * onResume can reset the bar back to the last fragment tab.
     */
    private var currentTabId = R.id.item_home

    /**
     * The delegate is bound to the "current_city_code" key with "028" passed as its value; the
     * resulting code is handed to the map screen.
     */
    private val currentCityCodePref = PreferenceDelegate("current_city_code", "028")

    private var currentCityCode by currentCityCodePref

    ///获取首页推荐fragment
    private val tabHomeFragmentLazy = lazy { HomeRecommendListenerImpl() }
    //下载完成的广播接收器
    private val appDownloadReceiver=AppDownloadReceiver()
    ///获取首页我的fragment
    private val tabMineFragmentLazy = lazy {
        // The safe cast yields null when the route gives no Fragment; the mine tab then refuses
        // selection by returning false.
        StringUtils.navigateTo("/user/mineHomeFragment") as? Fragment
    }

    /**
     * The 5 here matches the request code passed to requestPermissions below.
     */
    @AfterPermissionGranted(5)
    private fun installApkTask(sysInfoModel:SysInfoModel) {
        // On Android O and later, installing packages needs the unknown-sources grant; without it
        // the method asks for permission and returns before showing the update dialog.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if(!packageManager.canRequestPackageInstalls()){
                CommonUtilsKt.requestPermissions(this,
                    com.dorvinix.baselibrary.R.string.permission_install_app,
                    5,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES
                )
                return
            }
        }
        AppUtils.showUpdateDialog(this, sysInfoModel)
    }

    private fun switchFragment(showFragment:Fragment) {
        AppUtils.switchFragment(supportFragmentManager, showFragment, R.id.homeTabContainer)
    }

    override fun initData() {
        switchFragment(tabHomeFragment)
        // Added by tag only, with no container, so it has no place in the layout.
        supportFragmentManager.beginTransaction().add(BaseInfoInitFragment(), "BaseInfoInitFragment").commit()
        // Paired with unregisterReceiver in onDestroy; the receiver gets DownloadManager
        // completion broadcasts.
        registerReceiver(appDownloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        //检测更新
        checkForUpdate()
        //显示安全提示
        if(!AppUtils.getSharedPreferences(this).getBoolean("sp_show_msg_protect_notice",false)){
            val popupInfo = PopupInfo()
            popupInfo.isDismissOnTouchOutside = false
            val popupView: BasePopupView = MsgProtectNoticePopup(mContext)
            popupView.popupInfo = popupInfo
            popupView.show()
        }
        //处理启动intent中的uri链接
        intent.data?.let {
            ARouter.getInstance().build(it).navigation()
        }
    }

    /**
     * Returning true lets the bar mark the item selected; returning false for the mine tab leaves
     * the selection unchanged.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.item_home -> {
                currentTabId = R.id.item_home
                switchFragment(tabHomeFragment)
                AppUtils.setStatusBarColor(this)
                window.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The home tab sets the light-status-bar flag for dark icons; the mine tab
                        // clears it with the inverted mask to match its dark status bar color.
                        decorView.systemUiVisibility = (decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    }
                }
                return true
            }
            R.id.item_mine -> {
                val temp = tabMineFragment ?: return false
                currentTabId = R.id.item_mine
                switchFragment(temp)
                AppUtils.setStatusBarColor(this,AppUtils.getColor(R.color.appDarkBlack))
                window.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    }
                }
                return true
            }
            // Publish and map open other screens without touching currentTabId.
            R.id.item_publish->{
                ARouter.getInstance().build("/act/publish").navigation(mContext)
                return true
            }
            R.id.item_circle->{
                ActMapActivity.start(mContext,currentCityCode)
                return true
            }
            else -> {
                return true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The extra stays on the intent, so on every resume each tracked activity other than the
        // top one is finished.
        if(intent.getBooleanExtra("clearAllTask",false)){
            ActivityStack.allActivity.forEach {
                if(it != ActivityStack.topActivity)
                    it.finish()
            }
        }
        // For example, tapping publish selects item_publish; on return currentTabId is still
        // item_home, so the bar is set back to home.
        if(homeNavView.selectedItemId!=currentTabId){
            homeNavView.selectedItemId = currentTabId
        }
    }

    //检测更新
    private fun checkForUpdate() {
        // The update job's invoke operator receives the launched coroutine's scope.
        launch(Dispatchers.IO) {
            CheckForUpdateJob(this@HomeTabActivity)(this)
        }
    }

    /**
     * These getters force the lazies on first access, so each fragment is built once and reused
     * across switches.
     */
    private val tabHomeFragment get() = tabHomeFragmentLazy.value
    private val tabMineFragment get() = tabMineFragmentLazy.value

    override fun initListener() {
        homeNavView.setOnNavigationItemSelectedListener(this)
        homeNavView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        homeNavView.isItemHorizontalTranslationEnabled = true
        AppUtils.onClick(pubTv) { ARouter.getInstance().build("/act/publish").navigation(mContext) }
        AppUtils.onClick(addTv) { ActMapActivity.start(mContext,currentCityCode) }
        //重复点击回到顶部
        homeNavView.setOnNavigationItemReselectedListener {
            // This runs on reselecting any tab, but it always scrolls the home fragment's
            // homeListRecyclerView to its first item.
            tabHomeFragment.requireView().findViewById<RecyclerView>(R.id.homeListRecyclerView).scrollToPosition(0)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        window.setBackgroundDrawableResource(R.color.black)
    }

    override fun onBackPressed() {
        // Back sends the task to the launcher instead of finishing, so this activity stays alive.
        val i = Intent(Intent.ACTION_MAIN).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory(Intent.CATEGORY_HOME)
        }
        startActivity(i)
    }

    override fun onDestroy() {
        //反注册广播
        try {
            // Any exception is swallowed, for example if the receiver is not registered.
            unregisterReceiver(appDownloadReceiver)
        }catch (e:Exception){
            //ignore
        }
        //关闭后台下载
        val downloadManager =
            mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // -1000 means no stored id; otherwise the download is removed from DownloadManager and its
        // id is cleared from preferences.
        val oldDownloadId = AppUtils.getSharedPreferences(this).getLong("app_download_id", -1000L)
        if (oldDownloadId != -1000L) {
            downloadManager.remove(oldDownloadId)
            AppUtils.getSharedPreferences(this).edit {
                remove("app_download_id")
            }
        }
        super.onDestroy()
    }
}
