/*
 * Builds the activity clause page URL from the stored system info and opens it in the shared web
 * view screen.
 */
package app.act.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.view.act.CommonWebViewActivity

/**
 * 活动公约说明
 */
class ClauseWebOpener(private val holder: DetailFragmentHolder) {
    suspend fun open() {

        val model = DatabaseFactory.getInstance().sysInfoDao().getSysInfo()

        // Nothing opens when no system info is stored.
        if (null != model) {
            // The page name is appended directly, so the stored server URL must already end with a
            // separator.
            val url = "${model.webpageServerUrl}ActivityClause"
            CommonWebViewActivity.launcher.start(
                PublishFragment.contextOf(holder.fragment),
                "",
                url
            )
        }
    }
}
