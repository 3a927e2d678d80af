/*
 * Sets up process-wide services for the app. The companion's static initializer installs default
 * pull-to-refresh header and footer creators before any refresh layout is built. onCreate does the
 * rest only when the current process name equals the package name. It stores the application,
 * starts routing, the event bus, IM and push, and logs into IM now if the user is already logged
 * in. It logs into IM again whenever the login bus posts true, then queues two one-off cleanup
 * jobs.
 */
package app.init

import app.core.ActivityStack
import app.core.Logger
import app.holder.AppHolder
import app.util.AppUtils
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

import android.app.Application
import android.content.Context
import android.os.Process
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dorvinix.baselibrary.tools.DeleteCosWorker
import com.dorvinix.baselibrary.tools.DeleteStatusRecordWorker

import com.alibaba.android.arouter.launcher.ARouter
import app.im.provider.PushReceiver
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import com.mob.pushsdk.MobPush
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.doorView.attachment.CustomAttachParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import kotlinx.coroutines.MainScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout

open class BaseApplication : Application(), Configuration.Provider {
    companion object {
        /**
         * Runs once when the class is loaded, so the creators are already set before any
         * SmartRefreshLayout asks for a header or footer.
         */
        init {
            initSmartRefresh()
        }

        private fun initSmartRefresh() {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultHeaderCreator)
            SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultFooterCreator)
        }

        /**
         * 为了不让页面滑动到顶部或者底部出现提示文，修改文案为空
         */
        private object DefaultFooterCreator : DefaultRefreshFooterCreator {
            override fun createRefreshFooter(context: Context, refreshLayout: RefreshLayout): RefreshFooter {
                // This is a static shared by every ClassicsFooter, so the change applies to all
                // footers, and it is written again on each creation.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
                return ClassicsFooter(context).setDrawableSize(14f).setTextSizeTitle(14f)
            }
        }

        /**
         * The header hides its last-refresh time and uses the same 14f title size as the footer.
         */
        private object DefaultHeaderCreator : DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(
                context: Context,
                refreshLayout: RefreshLayout
            ): RefreshHeader {
                return ClassicsHeader(context).setEnableLastTime(false).setTextSizeTitle(14f).setTextSizeTime(14f)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val packName = packageName
        // Only initialize in the main process
        if (AppUtils.getProcessName(this, Process.myPid()) == packName) {
            // AppHolder.application is set first because ActivityStack.init receives it right
            // after.
            AppHolder.application = applicationContext as Application
            ActivityStack.init(AppHolder.application)
            // Routing must be ready before loginIM resolves its route, which can happen a few
            // lines below.
            ARouter.init(this)
            Logger.ENABLE = false
            // Live event bus 配置
            LiveEventBus.config().lifecycleObserverAlwaysActive(false).autoClear(false)
            // IM 初始化：自定义消息的解析，推送的点开
            NimUIKit.init(this)
            NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
            MobPush.addPushReceiver(PushReceiver())
            // 已登录时启动即登录 IM，之后每次登录也登录 IM
            if (AppUtils.isLogin()) loginIM()
            // observeForever has no lifecycle owner and is not removed here, so it lasts as long
            // as the process. Only a true value triggers a login; false or null are ignored.
            LiveEventBus.get<Boolean>("bus_login_status").observeForever { if (it == true) loginIM() }
            // 删除上传后没有被保存使用的 COS 文件（t_cos_garbage_file 里记下的）
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(DeleteCosWorker::class.java))
            // 删除各页都已处理过的状态变化记录（活动、关注、门会）
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(DeleteStatusRecordWorker::class.java))
        }
    }

    /** WorkManager 第一次使用时按这份配置初始化（库自带的初始化器不在应用的清单里） */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Resolves the IM service by its route. If the result is not an IIMProvider, the as? cast
     * gives null and nothing runs. Each call creates a new MainScope and passes it in.
     */
    private fun loginIM() {
        (ARouter.getInstance().build("/im/service").navigation() as? IIMProvider)?.smartLoginIM(MainScope(), null, null, null)
    }
}
