package com.netease.nim.uikit.doorView.message.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.util.ProviderDelegate
import com.netease.nim.uikit.doorView.message.adapter.provider.LeftProvider
import com.netease.nim.uikit.doorView.message.adapter.provider.RightProvider
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/** The chat list, oldest message first: received messages on the left, sent ones on the right. */
class MessageRvAdapter : MultipleItemRvAdapter<MessageModel, BaseViewHolder>(ArrayList()) {

    init {
        finishInitialize()
    }

    override fun getViewType(model: MessageModel): Int = model.itemType

    override fun registerItemProvider(providerDelegate: ProviderDelegate) {
        providerDelegate.registerProvider(LeftProvider())
        providerDelegate.registerProvider(RightProvider())
    }

    /** Whether the newest row is on screen (an empty list counts as at the bottom). */
    val isLastItemVisible: Boolean
        get() {
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return true
            return data.isEmpty() || layoutManager.findLastVisibleItemPosition() >= bottomDataPosition
        }

    val bottomDataPosition: Int
        get() = headerLayoutCount + data.size - 1

    /** The newest message received from the other side, for the read receipt. */
    val lastReceivedMessage: IMMessage?
        get() = data.lastOrNull { it.message.direct == MsgDirectionEnum.In }?.message

    fun addData(message: IMMessage) {
        addData(listOf(message))
    }

    /** Appends the messages not shown yet. */
    fun addData(messages: List<IMMessage>) {
        val models = messages.filter { message -> data.none { it.message.isTheSame(message) } }.map(::toModel)
        if (models.isNotEmpty()) {
            addData(models as Collection<MessageModel>)
        }
    }

    /** Puts a page of older messages above the shown ones. */
    fun addUpFetchData(messages: List<IMMessage>) {
        data.addAll(0, messages.map(::toModel))
        notifyItemRangeInserted(headerLayoutCount, messages.size)
    }

    /** Redraws the send state of the message's row (payload 1). */
    fun notifyItemStatusChange(message: IMMessage, status: MsgStatusEnum) {
        val index = data.indexOfLast { it.message.isTheSame(message) }
        if (index != -1) {
            data[index].message.status = status
            notifyItemChanged(index + headerLayoutCount, 1)
        }
    }

    private fun toModel(message: IMMessage) =
        MessageModel(message, if (message.direct == MsgDirectionEnum.In) 1 else 2)
}
