/*
 * Follows the recommended item's user through AppUtils, using the context held by the adapter's
 * listener; does nothing without a listener.
 */
package app.team.adapter

import app.home.baseinfo.coroutine.HomeRecommendListenerImpl
import app.util.AppUtils
import com.dorvinix.act.model.ActHomeRecommendModel

fun HomePageListAdapter.followUserCoroutine(model: ActHomeRecommendModel){
    this.listener?.apply {
        val mContext = (this as HomeRecommendListenerImpl).mContext
        AppUtils.followUser(mContext, model.userInfo.userId)
    }
}
