/*
 * TxPlayerView reports full-screen taps and the start and end of playback through these callbacks.
 */
package com.dorvinix.baselibrary.view.cstmview.player

/**
 * 腾讯播放器视图的事件：全屏、开始/结束播放、视频尺寸
 */
interface OnTxPlayerViewListener {
    fun didClickFullScreen()
    fun didPlayStart()
    fun didPlayEnd()
    fun onVideoSize(width: Int, height: Int)
}
