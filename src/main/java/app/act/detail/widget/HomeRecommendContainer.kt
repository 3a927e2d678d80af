/*
 * A ConstraintLayout that inflates a layout holding activity, user and video cards and fills them
 * from one HomeTopModel. initDataWithModel shows a card only when its id is non-blank, binds its
 * data and sets its click handler. Clicks open the activity list, a user home page or the video
 * detail route. Handlers check listener at click time, so it may be set after binding.
 */
package app.act.detail.widget

import app.util.AppUtils
import common.ext.clickWithTrigger
import app.common.util.DimenUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.home.baseinfo.coroutine.HomeRecommendListenerImpl
import app.main.act.cstmview.OnHomeRecommendContainerListener
import com.dorvinix.act.R
import com.dorvinix.act.model.HomeTopModel
import com.dorvinix.act.view.list.ActListActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.home_recommend_container.*

class HomeRecommendContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Read when a card is clicked; while null, clicks do nothing. The activity and user handlers
    // get context and city code from it as HomeRecommendListenerImpl.
    var listener: OnHomeRecommendContainerListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_recommend_container, this, true)
        // 10dp left and right, 12dp top, no bottom padding.
        setPadding(DimenUtils.dp2px(context, 10), DimenUtils.dp2px(context, 12), DimenUtils.dp2px(context, 10), 0)
    }

    fun initDataWithModel(homeTopModel: HomeTopModel) {

        val activityModel = homeTopModel.activity
        // GONE frees this card's space, unlike the user and video cards, which use INVISIBLE and
        // keep theirs.
        homeRecommendAct.visibility = if (activityModel.activityId.isBlank()) View.GONE else View.VISIBLE
        if (homeRecommendAct.visibility == View.VISIBLE) {
            homeRecommendAct.setDataWithModel(activityModel)
            homeRecommendAct.clickWithTrigger {
                listener?.run {
                    // Reads the id from homeTopModel when clicked instead of using activityModel.
                    val actId = homeTopModel.activity.activityId
                    val impl = this as HomeRecommendListenerImpl
                    ActListActivity.start(impl.mContext, impl.currentCityCode, actId)
                }
            }
        } else {
            // Removes the click listener so a card hidden on a later call stops responding.
            homeRecommendAct.setOnClickListener(null)
        }

        homeRecommendUser.visibility = if (homeTopModel.user.userId.isBlank()) View.INVISIBLE else View.VISIBLE
        if (homeRecommendUser.visibility == View.INVISIBLE) {
            homeRecommendUser.setOnClickListener(null)
        } else {
            val userModel = homeTopModel.user
            // Runs before initData, so the card is bound after the follow status is formatted.
            userModel.formatFollowStatus()
            homeRecommendUser.initData(userModel)
            homeRecommendUser.clickWithTrigger {
                listener?.run {
                    val impl = this as HomeRecommendListenerImpl
                    AppUtils.openUserHome(impl.mContext, userModel.userId)
                }
            }
        }

        homeRecommendVideo.visibility = if (homeTopModel.video.videoId.isBlank()) View.INVISIBLE else View.VISIBLE
        if (homeRecommendVideo.visibility == View.INVISIBLE) {
            homeRecommendVideo.setOnClickListener(null)
        } else {
            val videoModel = homeTopModel.video
            videoModel.user.formatFollowStatus()
            homeRecommendVideo.initData(videoModel)
            homeRecommendVideo.clickWithTrigger {
                listener?.run {
                    // The listener only gates this click; the model travels as a parcelable under
                    // "video_cover_model".
                    ARouter.getInstance().build("/video/detail")
                        .withParcelable("video_cover_model", videoModel)
                        .navigation()
                }
            }
        }
    }
}
