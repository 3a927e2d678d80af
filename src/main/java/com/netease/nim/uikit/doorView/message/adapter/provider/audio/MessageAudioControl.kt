/*
 * Keeps one MediaPlayer, the message it plays and that message's listener, shared by every caller
 * through getInstance. startPlayAudio first stops whatever is playing. It then prepares and starts
 * the new file and runs a one-second tick on the main handler. stopAudio is reached from a repeat
 * tap, from completion or from a failed start; it cancels the tick, releases the player and
 * reports End.
 */
package com.netease.nim.uikit.doorView.message.adapter.provider.audio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.netease.nim.uikit.doorView.message.adapter.provider.AudioStatus
import com.netease.nim.uikit.doorView.message.adapter.provider.MsgAudioControlListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Plays one audio message at a time. Tapping the message that plays stops it; a received audio
 * counts as read once it starts. The listener hears Ready, an Update each second and End.
 */
class MessageAudioControl private constructor() {
    private var player: MediaPlayer? = null
    private var playing: IMMessage? = null
    private var listener: MsgAudioControlListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself each second while a player exists, and once stopAudio nulls the player it
     * returns without reposting. The time left is length minus position: 10000 ms and position
     * 3000 give 7000.
     */
    private val tick = object : Runnable {
        override fun run() {
            val player = player ?: return
            listener?.onAudioStatus(duration() - player.currentPosition, AudioStatus.Update)
            handler.postDelayed(this, 1000)
        }
    }

    fun startPlayAudio(message: IMMessage, listener: MsgAudioControlListener?) {
        // Checked before stopAudio clears playing, so a tap on the message already playing only
        // stops it.
        val again = playing?.isTheSame(message) == true
        stopAudio()
        if (again) return
        playing = message
        // Set after stopAudio, so End goes to the old message's listener and the new row starts
        // fresh.
        this.listener = listener
        if (message.direct == MsgDirectionEnum.In && message.status != MsgStatusEnum.read) {
            message.status = MsgStatusEnum.read
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
        }
        try {
            player = MediaPlayer()
            player?.apply {
                setDataSource((message.attachment as AudioAttachment).path)
                setOnCompletionListener { stopAudio() }
                prepare()
                start()
            }
        } catch (e: Exception) {
            // playing and listener are already set here, so the failure reports End to the new
            // row.
            stopAudio()
            return
        }
        listener?.onAudioStatus(duration(), AudioStatus.Ready)
        handler.postDelayed(tick, 1000)
    }

    fun stopAudio() {
        handler.removeCallbacks(tick)
        player?.release()
        player = null
        if (playing != null) {
            // Sent before playing is cleared, so End carries the full length for the row to show
            // again.
            listener?.onAudioStatus(duration(), AudioStatus.End)
        }
        playing = null
    }

    private fun duration() = (playing?.attachment as? AudioAttachment)?.duration ?: 0L

    companion object {
        private val instance = MessageAudioControl()

        @JvmStatic
        fun getInstance() = instance
    }
}
