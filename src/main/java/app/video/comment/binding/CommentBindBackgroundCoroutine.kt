package app.video.comment.binding

import app.util.AppUtils
import android.view.View
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

// Resets the view's background to transparent after one second, if the view is still alive.
suspend fun CommentBindBackgroundCoroutine(viewRef: WeakReference<View?>) {
    // If the coroutine is cancelled during this delay, the reset never runs.
    delay(1000)
    // The view may have been collected by now; the reset is then skipped.
    viewRef.get()?.setBackgroundColor(AppUtils.getColor(android.R.color.transparent))
}
