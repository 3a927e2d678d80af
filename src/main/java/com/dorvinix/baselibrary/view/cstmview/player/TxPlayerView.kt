/*
 * Each view owns one TXVodPlayer. The player renders into the inflated TXCloudVideoView and sends
 * its events back to this view, which is its VOD listener. The pause overlay's buttons come back
 * through the nested ControllerListener. Each public play call pairs a player action with the
 * overlay's playing or paused look. The cover hides on PLAY_EVT_PLAY_BEGIN and shows again in
 * resetPlayingStatus. Host events go to the optional OnTxPlayerViewListener.
 */
package com.dorvinix.baselibrary.view.cstmview.player

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.load.ImageLoaderKt
import com.dorvinix.baselibrary.R
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 腾讯点播播放器视图：封面、画面和暂停时的控制层。单击画面暂停，点控制层的播放按钮继续；视频循环播放。
 */
class TxPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ITXVodPlayListener {

    private val player = TXVodPlayer(context)
    private var listener: OnTxPlayerViewListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tx_player, this, true)
        // This needs the layout inflated on the line above, because that is where the video
        // surface comes from.
        player.setPlayerView(findViewById<TXCloudVideoView>(R.id.txCloudVideoView))
        player.setVodListener(this)
        player.setLoop(true)
        // Passes this view to the overlay, so the overlay's play and full-screen taps reach
        // resume() and the host listener.
        findViewById<VideoPauseControllView>(R.id.pauseControllView).setOnControllerListener(ControllerListener(this))
    }

    val isPlaying: Boolean
        get() = player.isPlaying

    fun setOnTxPlayerViewListener(listener: OnTxPlayerViewListener?) {
        this.listener = listener
    }

    /** 停止播放，回到只显示封面 */
    fun resetPlayingStatus() {
        // Stops the player before the cover is shown, so the next startPlay begins behind the
        // cover.
        player.stopPlay(true)
        findViewById<View>(R.id.videoCover).visibility = View.VISIBLE
        findViewById<VideoPauseControllView>(R.id.pauseControllView).setPlayingStatus()
    }

    fun displayCoverView(coverUrl: String) {
        ImageLoaderKt.`loadImageWhitFade$default`(findViewById<ImageView>(R.id.videoCover), coverUrl, 0, null, 6)
    }

    fun startPlay(url: String) {
        // The overlay takes on its playing look at once, but the cover stays up until
        // PLAY_EVT_PLAY_BEGIN arrives.
        findViewById<VideoPauseControllView>(R.id.pauseControllView).setPlayingStatus()
        player.startPlay(url)
    }

    fun pause() {
        player.pause()
        // The overlay shows its paused look, which puts its play button on screen to resume.
        findViewById<VideoPauseControllView>(R.id.pauseControllView).setPauseStatus()
    }

    fun resume() {
        player.resume()
        findViewById<VideoPauseControllView>(R.id.pauseControllView).setPlayingStatus()
    }

    /** 单击画面：暂停 */
    fun onVideoClick() = pause()

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                // The cover is removed only once playback begins, so it covers the gap before the
                // first frame.
                findViewById<View>(R.id.videoCover).visibility = View.GONE
                listener?.didPlayStart()
            }
            // The end event is only forwarded; the cover is not shown again here.
            TXLiveConstants.PLAY_EVT_PLAY_END -> listener?.didPlayEnd()
        }
    }

    /** 控制层的点击：播放按钮继续播放，全屏按钮交给监听 */
    class ControllerListener(@JvmField val playerView: TxPlayerView) : OnVideoPauseControllViewListener {
        override fun onPlayClick() = playerView.resume()

        override fun onFullScreenClick() {
            // A nested class can read the outer view's private listener, so full-screen taps go
            // straight to the host.
            playerView.listener?.didClickFullScreen()
        }
    }
}
