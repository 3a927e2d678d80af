package com.netease.nim.uikit.doorView.message.adapter.provider

/** The payload that redraws an audio row: the time to show (ms) and the playing status. */
class AudioPlayStatusData(val duration: Long, val status: AudioStatus)
