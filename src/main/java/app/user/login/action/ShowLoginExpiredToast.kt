/*
 * Shows the login-expired toast using the Application from AppHolder, or, while that is still
 * null, the one fetched by reflection from ActivityThread.
 */
package app.user.login.action

import android.app.Application
import app.holder.AppHolder
import app.util.AppUtils
import java.lang.reflect.InvocationTargetException

suspend fun showLoginExpiredToast(){
    var application: Application? = AppHolder.application
    if (application == null) {
        // 未初始化时通过 ActivityThread 反射获取 Application
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            // Passing null to invoke works because currentActivityThread is a static method.
            val currentActivityThread = activityThread.getMethod("currentActivityThread").invoke(null)
            val app = activityThread.getMethod("getApplication").invoke(currentActivityThread)
                ?: throw NullPointerException("u should init 'KT Utils Code' first")
            application = app as Application
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Reflection failures are only printed, so this check is what turns any of them into an
        // exception for the caller.
        if (application == null) {
            throw NullPointerException("u should init 'KT Utils Code' first")
        }
    }
    AppUtils.showToast(application, "登录过期，请重新登录")
}
