/*
 * Opens GroupListActivity with no extras through the banner's click listener, which is cast to
 * HomeRecommendListenerImpl for its context; nothing happens when no listener is set.
 */
package app.act.detail.widget

import app.home.baseinfo.coroutine.HomeRecommendListenerImpl
import com.dorvinix.act.cstmview.HomeHeaderBannerView
import com.dorvinix.act.view.group.GroupListActivity
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 跳转到门会列表页
 */
internal fun HomeHeaderBannerView.preformClickListener() {
    this.homeBannerClickListener?.run {
        val fragment = this as HomeRecommendListenerImpl
        fragment.startActivity(AnkoInternals.createIntent(fragment.mContext, GroupListActivity::class.java, emptyArray()))
    }
}
