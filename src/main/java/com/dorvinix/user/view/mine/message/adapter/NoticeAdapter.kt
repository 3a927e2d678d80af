/*
 * Draws one row per NewsItem: a title chosen by type, the latest content, a formatted date and an
 * unread badge.
 */
package com.dorvinix.user.view.mine.message.adapter

import app.user.notice.diff.NewsDiffCallback
import app.user.notice.diff.NewsItem
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.user.R

/**
 * The notice categories: system (0), activity (1) and group (2), each with its unread count and
 * its latest notice.
 */
class NoticeAdapter : BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.user_item_message_notice) {

    /**
     * The diff against the current data redraws only the rows that changed.
     */
    fun submitItems(items: List<NewsItem>) {
        setDiffData(NewsDiffCallback(items))
    }

    override fun convert(helper: BaseViewHolder, item: NewsItem) {
        // Any type other than 0 or 1, including 2, is shown as "门会通知"; a date of 0 or less shows
        // blank, and a count of 0 hides the badge.
        helper.setText(R.id.titleTv, when (item.type) {
            0 -> "系统通知"
            1 -> "动态信息"
            else -> "门会通知"
        })
            .setText(R.id.contentTv, item.newsContent)
            .setText(R.id.dateTv, if (item.date > 0) AppUtils.formatTime(item.date) else "")
            .setText(R.id.numTv, item.newsNum.toString())
            .setGone(R.id.numTv, item.newsNum > 0)
    }
}
