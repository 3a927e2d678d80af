/*
 * Turns playback progress for one message into a redraw of its adapter row. The audio control
 * calls onAudioStatus, which finds the row and asks the adapter for a partial redraw carrying the
 * payload.
 */
package com.netease.nim.uikit.doorView.message.adapter.provider

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.netease.nim.uikit.doorView.message.adapter.MessageModel
import com.netease.nimlib.sdk.msg.model.IMMessage

/** Tells the row of the message being played how far it is, through an AudioPlayStatusData payload. */
class MsgAudioControlListener(
    private val adapter: MultipleItemRvAdapter<MessageModel, BaseViewHolder>,
    private var message: IMMessage
) {
    /**
     * Lets a reused listener follow another message, so later statuses go to that message's row.
     */
    fun setMessage(message: IMMessage) {
        this.message = message
    }

    fun onAudioStatus(remaining: Long, status: AudioStatus) {
        val index = adapter.data.indexOfLast { it.message.isTheSame(message) }
        if (index != -1) {
            // Adapter positions count header views, so the data index is shifted: with one header,
            // data index 4 becomes position 5. The payload lets the row update only its audio
            // views.
            adapter.notifyItemChanged(index + adapter.headerLayoutCount, AudioPlayStatusData(remaining, status))
        }
    }
}
