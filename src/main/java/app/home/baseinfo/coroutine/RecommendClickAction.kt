/*
 * Handles a tap on a home recommendation item by routing video items to the video detail route and
 * all other items to the activity detail screen.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.act.model.ActHomeRecommendModel
import com.dorvinix.act.view.detail.ActDetailActivity
import app.team.adapter.HomePageListAdapter
import com.alibaba.android.arouter.launcher.ARouter

class RecommendClickAction(
    private val owner: HomePageListAdapter
) : Function2<ActHomeRecommendModel, Int, Unit> {

    override fun invoke(itemData: ActHomeRecommendModel, pos: Int) {
        // Video items pass their video model as a parcelable extra; other items need only objId
        // and the adapter's context.
        if (itemData.isVideo()) {
            ARouter.getInstance()
                .build("/video/detail")
                .withParcelable("video_cover_model", itemData.video)
                .navigation()
        } else {
            ActDetailActivity.start(owner.context, itemData.objId)
        }
    }

}
