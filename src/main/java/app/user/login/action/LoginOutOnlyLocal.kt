/*
 * Logs out on this device only: deletes all stored OAuth rows on the IO dispatcher, removes the
 * keys handleOauthInfo writes plus the login mode, detaches push, IM and analytics, then posts
 * false on bus_login_status and runs onComplete.
 */
package app.user.login.action

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.pushsdk.MobPush
import com.umeng.analytics.MobclickAgent
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginOutOnlyLocal(onComplete: (() -> Unit)? = null) {
    // The database delete runs off the calling thread, and the later steps resume on the caller's
    // context once it finishes.
    withContext(Dispatchers.IO) {
        val userOauthInfoDao = DatabaseFactory.getInstance().userOauthInfoDao()
        userOauthInfoDao.deleteAll()
    }

    AppUtils.getSharedPreferences().edit().apply {
        //登陆的账号和token
        remove("login_online_userid")
        remove("login_online_token")
        remove("login_online_refreshToken")
        //登陆方式
        remove("SP_LOGIN_MODE")

        // commit writes synchronously, so the keys are gone before the bus event fires.
        commit()
    }

    //删除推送别名
    MobPush.deleteAlias()
    //退出IM
    (ARouter.getInstance().build("/im/service").navigation() as? IIMProvider)?.loginOutIM()
    // 登出统计
    MobclickAgent.onProfileSignOff()

    //通知登录状态变化
    LiveEventBus.get<Boolean>("bus_login_status").post(false)

    onComplete?.invoke()
}
