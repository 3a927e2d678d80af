/*
 * Pauses Glide image requests while a RecyclerView flings and resumes them when the list is idle
 * or being dragged. The Glide handle needs an Application, which is taken from AppHolder or,
 * failing that, looked up through ActivityThread by reflection.
 */
package app.home.baseinfo.coroutine

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.holder.AppHolder
import app.util.AppUtils
import java.lang.reflect.InvocationTargetException

class ImageScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Pausing only in SETTLING skips image loads during fast inertial scrolling; the next IDLE
        // or DRAGGING state resumes them.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {//SCROLL_STATE_DRAGGING表示开始滑动
                AppUtils.glideWith(application()).resumeRequests()
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {//SCROLL_STATE_SETTLING表示手动结束滑动,进入惯性滑动阶段
                AppUtils.glideWith(application()).pauseRequests()
            }
        }
    }

    // Falls back to the current ActivityThread's application when none has been stored
    private fun application(): Application {
        val application = AppHolder.application
        if (application != null) {
            return application
        }
        // Reflection errors are printed and fall through to the final throw; a null getApplication
        // result throws at once, and the catch blocks here do not catch that exception.
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val app = activityThreadClass.getMethod("getApplication").invoke(activityThread)
                ?: throw NullPointerException("u should init 'KT Utils Code' first")
            return app as Application
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        throw NullPointerException("u should init 'KT Utils Code' first")
    }

}
