package app.home.baseinfo.coroutine

import android.widget.TextView

class BackPressHandler(
    private val host: FavoritesCollectFragment,
    private val view: TextView
) {

    /**
     * Only forwards to the host's onBackPressed, with no handling of its own.
     */
    fun onBackPress() {
        host.onBackPressed()
    }
}
