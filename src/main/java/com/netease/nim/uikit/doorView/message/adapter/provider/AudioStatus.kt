package com.netease.nim.uikit.doorView.message.adapter.provider

/** Where the playing of an audio message is: started, running, or over. */
enum class AudioStatus { Ready, Update, End }
