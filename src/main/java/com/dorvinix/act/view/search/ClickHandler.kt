/*
 * Maps a click to one of the search screen's actions, picked by the kind code fixed at
 * construction, so one class can serve as the listener for several views.
 */
package com.dorvinix.act.view.search

import android.view.View
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import app.util.AppUtils

// kind selects which of the search screen's clicks this handler serves
class ClickHandler(private val kind: Int, private val activity: ActSearchActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0, 1 -> activity.onBackPressed()
            2 -> {
                ActSearchActivity.showCancel(activity)
                AppUtils.showSoftInput(activity.findViewById<OneKeyClearEditText>(R.id.searchEditText))
            }
            // Kinds 3 and 4 both hide the keyboard first. Kind 3 then reloads the hot keys with
            // true, and kind 4 clears the history.
            3 -> {
                ActSearchActivity.hideInputOf(activity)
                activity.loadHotKey(true)
            }
            4 -> {
                ActSearchActivity.hideInputOf(activity)
                activity.cleanHistory()
            }
            else -> throw NullPointerException()
        }
    }
}
