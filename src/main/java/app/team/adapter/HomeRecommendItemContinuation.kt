package app.team.adapter

import app.ui.base.fragment.BaseFragment
import app.util.AppUtils
import com.dorvinix.act.model.ActHomeRecommendModel

class HomeRecommendItemContinuation(val adapter: HomePageListAdapter, val model: ActHomeRecommendModel) {

    fun run(){
        // Nothing happens when the listener is null. Otherwise it must be a BaseFragment.
        adapter.listener?.let {
            AppUtils.openUserHome((it as BaseFragment).mContext, model.userInfo.userId)
        }
    }
}
