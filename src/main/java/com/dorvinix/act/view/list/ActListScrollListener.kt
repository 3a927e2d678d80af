/*
 * Pauses Glide image requests while the list settles after a fling, and resumes them when
 * scrolling goes idle or the user drags again. application() supplies the Application for
 * glideWith, first from AppHolder and otherwise through reflection on ActivityThread.
 */
package com.dorvinix.act.view.list

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.holder.AppHolder
import java.lang.reflect.InvocationTargetException

class ActListScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // States 0 (idle) and 1 (dragging) resume loading, 2 (settling) pauses it, and any other
        // value changes nothing.
        if (0 != newState && 1 != newState) {
            if (2 == newState) {
                AppUtils.glideWith(application())
                    .pauseRequests()
            }
        } else {
            AppUtils.glideWith(application())
                .resumeRequests()
        }
    }

    // The holder's application, or the one ActivityThread reports while the holder is not set yet
    private fun application(): Application {
        try {
            // A null holder value is turned into the uninitialized case, so both take the
            // reflection path below.
            return AppHolder.application ?: throw UninitializedPropertyAccessException()
        } catch (e: UninitializedPropertyAccessException) {
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                // currentActivityThread is static, so it is invoked with a null receiver.
                val currentThread = activityThread.getMethod("currentActivityThread").invoke(null)
                val application = activityThread.getMethod("getApplication").invoke(currentThread)
                    ?: throw NullPointerException("u should init 'KT Utils Code' first")
                return application as Application
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            // Each caught reflection failure is only printed and then ends here; a null
            // getApplication result throws above without being caught.
            throw NullPointerException("u should init 'KT Utils Code' first")
        }
    }
}
