/*
 * Callbacks from ActDetailHeaderView for address taps and the first start of its video.
 */
package com.dorvinix.act.cstmview

/**
 * 详情头部的地址被点击：由宿主给出导航方式；活动视频从头开始播放：由宿主记一次播放
 */
interface OnActDetailHeaderViewListener {
    fun didClickAddress()

    fun didStartVideo(videoId: String)
}
