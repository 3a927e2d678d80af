/*
 * Opens the detail screen for the banner's current group, mapping the pager position onto
 * groupModels by modulo; for example, item 7 with 3 groups gives index 1. Nothing opens without a
 * listener.
 */
package app.act.detail.widget

import app.home.baseinfo.coroutine.HomeRecommendListenerImpl
import com.dorvinix.act.cstmview.HomeHeaderBannerView
import com.dorvinix.act.view.group.GroupDetailActivity

internal fun HomeHeaderBannerView.BannerViewFactory.itemClickListener() {
    val nowPosition =
        (banner.currentItem % groupModels.size).coerceIn(0, groupModels.size - 1)
    banner.homeBannerClickListener?.run {
        val groupModel = groupModels[nowPosition]
        GroupDetailActivity.start((this as HomeRecommendListenerImpl).mContext, groupModel.groupId)
    }

}
