/*
 * Keeps an ordered list of live activities by registering a lifecycle tracker with the application
 * in init, which must run before the list fills. Create, start and resume callbacks move an
 * activity to the end of the list, and destroy callbacks remove it. The end of the list is
 * therefore the top of the stack, which topActivity reads and finishAll works down from.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

object ActivityStack {

    private val tracker = LifecycleTracker()

    @JvmStatic
    val allActivity: LinkedList<Activity>
        get() = tracker.activities

    /**
     * Null until an activity has been tracked, and again once every tracked activity has been
     * destroyed.
     */
    val topActivity: Activity?
        get() = if (tracker.activities.isNotEmpty()) tracker.activities.last() else null

    fun finishAll() {
        // Counts down from size, so activities are finished from the top of the stack to the
        // oldest.
        var index = tracker.activities.size
        while (--index >= 0) {
            tracker.activities[index].finish()
        }
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(tracker)
    }

    fun finishActivitiesOf(clz: Class<out Activity>) {
        tracker.activities.forEach {
            // Compares exact runtime classes, so subclasses of clz are not finished.
            if (it::class.java == clz) {
                it.finish()
            }
        }
    }

    class LifecycleTracker : Application.ActivityLifecycleCallbacks {

        /**
         * Oldest first and newest last, and each activity appears at most once because
         * trackActivity removes it before adding it again.
         */
        val activities = LinkedList<Activity>()

        override fun onActivityPaused(activity: Activity?) {}

        override fun onActivityResumed(activity: Activity?) {
            this.trackActivity(activity)
        }

        override fun onActivityStarted(activity: Activity?) {
            this.trackActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity?) {
            activities.remove(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

        override fun onActivityStopped(activity: Activity?) {}

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            this.trackActivity(activity)
        }

        // Moves the activity to the top of the stack, adding it if not yet present
        fun trackActivity(activity: Activity?) {
            if (activities.contains(activity)) {
                // Already on top, so the list is left unchanged.
                if (activities.last() == activity) {
                    return
                }
                activities.remove(activity)
            }
            // A null activity reaching this line throws at the non-null assertion.
            activities.addLast(activity!!)
        }

    }

}
