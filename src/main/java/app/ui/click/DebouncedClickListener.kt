/*
 * Runs the click action only when the time since the last accepted click reaches the debounce
 * time, with both values read from tags on the view.
 */
package app.ui.click

import android.view.View

/**
 * 防抖的点击侦听器
 */
class DebouncedClickListener(
    private val view: View,
    private val action: (view: View) -> Unit?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = if (view.getTag(R.id.last_click_time) != null) view.getTag(R.id.last_click_time) as Long else 0L
        val elapsedTime = currentTimeMillis - lastClickTime
        // With no debounce_time tag the threshold is -1, so every click passes. With a tag of 500
        // ms, a last click at 1000 and a new click at 1300, the elapsed time is 300, so the click
        // is ignored.
        val debounceTime = if (view.getTag(R.id.debounce_time) != null) view.getTag(R.id.debounce_time) as Long else -1L
        if (elapsedTime >= debounceTime) {
            // Only accepted clicks update the timestamp, so ignored clicks do not extend the wait.
            view.setTag(R.id.last_click_time, currentTimeMillis)
            action.invoke(v!!)
        }
    }
}
