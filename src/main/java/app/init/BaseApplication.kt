package app.init

import app.core.ActivityStack
import app.core.Logger
import app.holder.AppHolder
import app.util.AppUtils
import O00000oo.O0000OoO.O000000o.O000000o.O000000o.O000000o
import O00000oo.O0000OoO.O000000o.O000000o.O000000o.O00000Oo
import O00000oo.O0000OoO.O000000o.O000000o.O000000o.O00000oO
import O00000oo.O0000OoO.O000000o.O000000o.O000000o.O00000oo_2
import O00000oo.O0000OoO.O000000o.O000000o.O000000o.O0000Oo0
import O00000oo.O0000OoO.O000000o.O000000o.O00000o.O00000Oo as ClassicsHeader
import O00000oo.O0000OoO.O000000o.O000000o.O00000o0.O00000Oo as ClassicsFooter

import android.app.Application
import android.content.Context
import android.os.Process

import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout

open class BaseApplication : Application() {
    companion object {
        /**
         * Runs once when the class is loaded, so the default creators are registered before any
         * SmartRefreshLayout can be built.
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
        private object DefaultFooterCreator : O000000o {
            override fun O000000o(context: Context, refreshLayout: O0000Oo0): O00000oO {
                // This static field is set before the footer is constructed, and it is shared by
                // every footer in the process.
                ClassicsFooter.O000OO00 = ""
                return ClassicsFooter(context).O00000Oo(14f).O00000o0(14f)
            }
        }

        private object DefaultHeaderCreator : O00000Oo {
            override fun O000000o(
                context: Context,
                refreshLayout: O0000Oo0
            ): O00000oo_2 {
                return ClassicsHeader(context).O00000Oo(false).O00000o0(14f).O000000o(14f)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val packName = packageName
        // Only initialize in the main process
        if (AppUtils.getProcessName(this, Process.myPid()) == packName) {
            // In any other process this block is skipped, so AppHolder.application stays unset and
            // logging keeps its default.
            AppHolder.application = applicationContext as Application
            ActivityStack.init(AppHolder.application)
            Logger.ENABLE = false
            // Live event bus 配置
            LiveEventBus.get().config().lifecycleObserverAlwaysActive(false).autoClear(false)
        }
    }
}
