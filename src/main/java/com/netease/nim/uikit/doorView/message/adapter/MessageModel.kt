package com.netease.nim.uikit.doorView.message.adapter

import com.netease.nimlib.sdk.msg.model.IMMessage

/** One chat row: the message and its row kind, 1 for a received message (left), 2 for a sent one (right). */
class MessageModel(val message: IMMessage, val itemType: Int)
