/*
 * Lists an activity's leave messages with their replies in one flat list, drawn by
 * MsgLeaveProvider for messages and LeaveReplyProvider for replies, both given actId. Every page
 * goes through expandReplies, which puts a message's replies right after it and flags the first
 * and last reply. refreshData swaps the whole list through a diff, and addData appends later
 * pages.
 */
package com.dorvinix.user.view.mine.message.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.util.ProviderDelegate
import app.user.notice.diff.ActivityMessageDiffCallback
import app.message.notice.provider.LeaveReplyProvider
import app.message.notice.provider.MsgLeaveProvider
import com.dorvinix.user.R
import com.dorvinix.user.model.UserMessageModel.ActivityMessage

class LeaveMsgAllAdapter(private val actId: String) : MultipleItemRvAdapter<ActivityMessage, BaseViewHolder>(mutableListOf()) {

    init {
        addItemChildClick(R.id.replyBtn, R.id.replyContentTv, R.id.msgAvatarIv)
        finishInitialize()
    }

    override fun addData(position: Int, data: ActivityMessage) {
        // An item inserted alone is both first and last, so replyType ends as 1 or 2, which is 3.
        data.replyType = 1
        data.replyType = data.replyType or 2
        super.addData(position, data)
    }

    override fun addData(newData: Collection<ActivityMessage>) {
        // Appending is skipped while the list is empty, so the first page must come through
        // refreshData.
        if (data.isEmpty()) return
        super.addData(expandReplies(newData))
    }

    override fun registerItemProvider(providerDelegate: ProviderDelegate) {
        providerDelegate.registerProvider(MsgLeaveProvider(actId)) // 留言
        providerDelegate.registerProvider(LeaveReplyProvider(actId))// 留言回复
    }

    /**
     * A trimmed rootMessageId of "0" (" 0 " counts too) marks a top-level message of type 1.
     * Anything else is a reply of type 2.
     */
    override fun getViewType(t: ActivityMessage): Int = if ((t.rootMessageId as CharSequence).trim().toString() == "0") 1 else 2

    /** 第一页：换掉列表 */
    fun refreshData(data: List<ActivityMessage>) = setDiffList(data)

    fun setDiffList(data: List<ActivityMessage>) {
        val newDiffDatas = expandReplies(data)
        setDiffData(ActivityMessageDiffCallback(newDiffDatas))
    }

    /**
     * 拼接回复到对应的留言下面，并加上replyType标识，用于页面显示回复样式
     */
    private fun expandReplies(data: Collection<ActivityMessage>): List<ActivityMessage> {
        val diffData = mutableListOf<ActivityMessage>()
        data.forEach {
            diffData.add(it)
            it.replyList?.let { r ->
                if (r.isNotEmpty()) {
                    r.first().replyType = 1
                    // The OR keeps the first-reply bit, so a lone reply gets 3. With three replies
                    // they get 1, an unchanged middle value, and 2.
                    r.last().run { replyType = replyType or 2 }
                    diffData.addAll(r)
                }
            }
        }
        return diffData
    }
}
