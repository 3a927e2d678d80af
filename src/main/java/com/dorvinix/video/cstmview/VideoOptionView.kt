/*
 * Shows the action bar for one playing video (avatar, follow, like, comment, share and collect)
 * and routes each tap to requests or popups on the hosting fragment. setVideoInfo fills the counts
 * through the setter methods and sets up click handlers that capture the model and list position.
 * Until setOnVideoOptionViewListener supplies a listener, every handler does nothing. Once set,
 * the handlers cast that listener to VideoPlayFragment and act through it. The setters can also be
 * called alone to refresh one control, and setFollowStatus cancels any pending fade in
 * followFadeJob before it applies new state.
 */
package com.dorvinix.video.cstmview

import app.image.load.ImageLoaderKt
import app.click.CommonUtilsKt
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.ui.widget.ShareDialog
import app.click.NumberFormat
import app.coroutine.tasks.CollectVideoAction
import app.coroutine.tasks.FollowRequestInitializer
import app.coroutine.tasks.VideoLikeRequestInitializer
import app.coroutine.tasks.VideoPlayFragment
import app.coroutine.tasks.VideoRequestInitializer
import app.coroutine.tasks.VideoShareAction
import app.coroutine.tasks.VideoShareCallback
import app.video.comment.CommentPopup
import com.lxj.xpopup.XPopup
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent
import com.dorvinix.rclib.RCImageView
import com.dorvinix.video.R
import app.util.AppUtils
import app.api.error.request
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
* 视频播放的操作栏：头像、关注、点赞、评论、分享、收藏
* */
class VideoOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    private var videoOptionViewListener : OnVideoOptionViewListener? = null
    /**
     * Stored by setVideoInfo and read only by the follow click handler, which passes it to
     * FollowRequestInitializer; the other handlers use the captured parameter instead.
     */
    private var position : Int = 0
    /**
     * Holds the show-then-fade coroutine so that a later setFollowStatus call can cancel it.
     */
    private var followFadeJob : Job? = null
    fun setVideoInfo(position:Int,videoInfoModel: BaseVideoModel){
        this.position = position
        //头像
        ImageLoaderKt.`loadAvatar$default`(findViewById(R.id.videoPlayUserHead), videoInfoModel.user.avatarUrl, null, 2)
        // Tapping the avatar posts 1 to the fragment's playState LiveData; postValue hands the
        // value over asynchronously rather than setting it in place.
        AppUtils.onClick(findViewById<RCImageView>(R.id.videoPlayUserHead)) {
            videoOptionViewListener?.let {listener ->
                (listener as VideoPlayFragment).playState.liveData.postValue(1)
            }
        }

        // Passing false applies the follow state at once, with no one-second show-and-fade.
        setFollowStatus(videoInfoModel.user, false)

        setLikeInfo(videoInfoModel.likeFlag,videoInfoModel.likeNum)
        setCommentNum(videoInfoModel.commentNum)
        setShareInfo(videoInfoModel.shareNum)
        setCollectInfo(videoInfoModel.collectionFlag,videoInfoModel.collectionNum)

        // collectionFlag is read when the button is tapped, not when it is bound, and it selects
        // which of the two request types is sent; the tapped button goes to the request along with
        // the model and position.
        findViewById<LoadingButtonWithContent>(R.id.videoPlayCollect).setOnLoadingButtonWithContentListener { button, id, params ->
            videoOptionViewListener?.let {listener ->
                (listener as VideoPlayFragment).request(
                    if (videoInfoModel.collectionFlag)
                        CollectVideoAction(videoInfoModel, listener, videoInfoModel, position,button)
                    else
                        VideoRequestInitializer(videoInfoModel, listener, videoInfoModel, position,button)
                    )
            }
        }

        // This is the same TextView that setShareInfo writes the share count into.
        val videoOptionView : View = findViewById(R.id.videoPlayShare)
        AppUtils.onClick(videoOptionView) {
            videoOptionViewListener?.let {listener ->
                val fragment = listener as VideoPlayFragment
                // A blank title falls back to the fixed text "视频分享". The share URL is built from
                // the video id and the "videoShare" key.
                val shareDialog = ShareDialog.factory.create(
                    mContext = fragment.mContext,
                    shareId = videoInfoModel.videoId,
                    shareType = "videos",
                    title = if (videoInfoModel.title.isBlank()) "视频分享" else videoInfoModel.title,
                    shareUrl = CommonUtilsKt.buildWebPageUrl(videoInfoModel.videoId, "videoShare"),
                    coverUrl = videoInfoModel.coverFileUrl,
                    shareText = videoInfoModel.description,
                    actionCallback = VideoShareCallback(fragment, videoInfoModel)
                )
                shareDialog.showPopup()
            }
        }

        // This uses the same pattern as collect: likeFlag, read at tap time, picks one of two
        // request types.
        findViewById<LoadingButtonWithContent>(R.id.videoPlayLike).setOnLoadingButtonWithContentListener { button, id, params ->
            videoOptionViewListener?.let {listener ->
                (listener as VideoPlayFragment).request(
                    if (videoInfoModel.likeFlag)
                        VideoLikeRequestInitializer(videoInfoModel, listener, videoInfoModel, position,button)
                    else
                        VideoShareAction(videoInfoModel, listener, videoInfoModel, position,button)
                )
            }
        }

        // R.id.videoPlayComment is both the tap target and the TextView that setCommentNum writes
        // into.
        AppUtils.onClick(findViewById<View>(R.id.videoPlayComment)) {
            videoOptionViewListener?.let {listener ->
                var popup = (listener as VideoPlayFragment).commentPopup
                val fragment = listener.mContext
                // The popup is created once per fragment with the id of the video bound at that
                // moment and then stored. Later taps show the stored popup unchanged, whichever
                // video is bound now.
                if (listener.commentPopup== null) {
                    popup = CommentPopup(fragment, videoInfoModel.videoId)
                    listener.commentPopup = popup
                }
                // dismissOnTouchOutside(false) keeps the comment popup open when the user taps
                // outside it.
                XPopup.Builder(listener.mContext)
                    .dismissOnTouchOutside(false)
                    .asCustom(listener.commentPopup).show()
            }

        }
    }

    /**
     * 设置点赞情况
     */
    fun setLikeInfo(likeFlag : Boolean,likeNum : Int){
        // The flag picks the on or off drawable, and the count goes through formatNumTooLarge
        // before it is shown.
        findViewById<LoadingButtonWithContent>(R.id.videoPlayLike).setIconAndContent(icon = if (likeFlag)
            R.drawable.video_play_like_on
        else R.drawable.video_play_like_off,content = NumberFormat.formatNumTooLarge(likeNum))
    }

    /**
     * 设置评论数量
     */
    fun setCommentNum(count: Int) {
        val commentNumView : TextView = findViewById(R.id.videoPlayComment)
        commentNumView.text = NumberFormat.formatNumTooLarge(count)
    }

    /**
     * @param collectionFlag 是否已经被收藏
     * @param collectionNum 收藏数量
     */
    fun setCollectInfo(collectionFlag : Boolean,collectionNum : Int){
        // The layout matches setLikeInfo, with the icon picked by collectionFlag and the count
        // formatted the same way.
        findViewById<LoadingButtonWithContent>(R.id.videoPlayCollect).setIconAndContent(
            if (collectionFlag)
            R.drawable.video_play_collect_on
            else R.drawable.video_play_collect_off,NumberFormat.formatNumTooLarge(collectionNum))
    }

    /**
     * 更新分享信息
     */
    fun setShareInfo(shareNum: Int) {
        val shareView : TextView = findViewById(R.id.videoPlayShare)
        shareView.text=  NumberFormat.formatNumTooLarge(shareNum)
    }

    /**
     * 设置VideoOptionView监听
     */
    fun setOnVideoOptionViewListener(videoOptionViewListener : OnVideoOptionViewListener?){
        this.videoOptionViewListener = videoOptionViewListener
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which every
     * findViewById here relies on. LayoutTransition animates changes to those children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_option,this,true)
        layoutTransition = LayoutTransition()
    }

    /**
     * 更新关注按钮状态
     * [user] 用户
     * [showAnim] 已关注时是否显示按钮后再渐隐
     */
    fun setFollowStatus(user: BaseUserModel, showAnim: Boolean = false) {
        // The pending fade coroutine and any running alpha animation are stopped first, so neither
        // can overwrite the state set below.
        followFadeJob?.cancel()
        followFadeJob = null
        findViewById<LoadingButtonGroup>(R.id.videoFollower).animate().cancel()
        //禁止对按钮进行点击
        findViewById<LoadingButtonGroup>(R.id.videoFollower).setOnClickListener(null)
        //隐藏按钮
        findViewById<LoadingButtonGroup>(R.id.videoFollower).alpha = 0f
        //如果是当前登录用户则不显示关注按钮
        if (user.userId != AppUtils.getUserId()) {
            // followType "follow" or "each" counts as followed (true); any other value, including
            // an unknown one, counts as not followed.
            val tag = when (user.followType) {
                "follow", "each" -> {
                    //如果已经关注则展示 “已关注”
                    findViewById<ImageView>(R.id.videoFollowerStatus)
                        .setImageResource(R.drawable.video_play_follow_on)
                    true
                }
                else -> {
                    //如果未关注则展示 “关注”
                    findViewById<ImageView>(R.id.videoFollowerStatus)
                        .setImageResource(R.drawable.video_play_follow_off)
                    false
                }
            }

            // There are four outcomes. A followed user with showAnim shows the button, then fades
            // it. A user who is not followed gets a visible, clickable button. A followed user
            // without showAnim leaves the button hidden. The logged-in user's own video also
            // leaves it hidden.
            if (showAnim && tag) {
                // The job runs on the main thread because it changes view alpha and starts an
                // animation.
                followFadeJob = GlobalScope.launch(Dispatchers.Main) {
                    // 显示按钮
                    findViewById<LoadingButtonGroup>(R.id.videoFollower).alpha = 1f
                    // 延迟一段时间后开始消失动画
                    val weakReference = WeakReference(findViewById<LoadingButtonGroup>(R.id.videoFollower))
                    // After the one-second delay the view is reached through the WeakReference, so
                    // the fade is skipped if the view is gone.
                    delay(1000)
                    weakReference.get()?.animate()?.alpha(0f)?.start()
                }
            } else if (!tag) {
                // 显示关注按钮
                findViewById<LoadingButtonGroup>(R.id.videoFollower).alpha = 1f
                AppUtils.onClick(findViewById<LoadingButtonGroup>(R.id.videoFollower), View.OnClickListener {
                    videoOptionViewListener?.let { listener ->
                        run {
                            //关注操作
                            val reference = WeakReference(findViewById<LoadingButtonGroup>(R.id.videoFollower))
                            val videoPlayFragment = listener as VideoPlayFragment
                            // Only "none" and "followed" send a follow request. Any other value
                            // that still counted as not followed leaves the tap doing nothing.
                            when(user.followType){
                                "none", "followed" -> {
                                    videoPlayFragment.request(
                                        FollowRequestInitializer(videoPlayFragment,user,position,reference))
                                }
                                else -> {}
                            }
                        }
                    }
                })
            }
        }
    }
}
