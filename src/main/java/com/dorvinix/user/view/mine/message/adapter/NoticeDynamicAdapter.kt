package com.dorvinix.user.view.mine.message.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.util.AppUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.user.R
import com.dorvinix.user.model.UserNoticeModel
import com.dorvinix.user.view.adapter.MultiSelectRvAdapter

/**
 * One notice a row: its text and time, a dot while unread, a check box in edit mode. The payload
 * 111 (read state changed) rebinds only the dot.
 */
class NoticeDynamicAdapter : MultiSelectRvAdapter<UserNoticeModel, BaseViewHolder>(R.layout.user_item_notice_dynamic) {

    override fun convert(helper: BaseViewHolder, item: UserNoticeModel) {
        super.convert(helper, item)
        helper.setText(R.id.contentTv, item.content)
            .setText(R.id.dateTv, AppUtils.formatTime(item.sendTime))
            .setGone(R.id.unreadDotView, !item.watched)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: UserNoticeModel, payloads: MutableList<Any>) {
        helper.setGone(R.id.unreadDotView, !item.watched)
    }

    override fun needVisibleChange(helper: BaseViewHolder, item: UserNoticeModel, isMulti: Boolean) {
        helper.setGone(R.id.checkBox, isMulti)
    }

    override fun needSelectedChange(view: View, position: Int, isSelected: Boolean) {
        view.findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked = isSelected
    }
}
