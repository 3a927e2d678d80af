package com.dorvinix.user.view.mine.message

import app.leavemsg.ui.AbstractNoticeActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.user.model.UserNoticeModel
import com.dorvinix.user.view.adapter.MultiSelectRvAdapter

/**
 * The notice screens name their adapter, title and type as rvAdapter(), title() and type(); the
 * list itself is [AbstractNoticeActivity]'s.
 */
abstract class BaseNoticeActivity : AbstractNoticeActivity() {

    abstract fun rvAdapter(): MultiSelectRvAdapter<UserNoticeModel, BaseViewHolder>
    abstract fun title(): String
    abstract fun type(): Type

    override val noticeAdapter get() = rvAdapter()
    override val titleText get() = title()
    override val noticeType get() = type()
}
