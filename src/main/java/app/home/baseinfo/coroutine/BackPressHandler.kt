/*
 * Forwards a back press straight to the host activity's own onBackPressed handling.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.act.view.home.CityChooseActivity

import android.widget.TextView

class BackPressHandler(
    private val host: CityChooseActivity,
    private val view: TextView
) {

    fun onBackPress() {
        host.onBackPressed()
    }
}
