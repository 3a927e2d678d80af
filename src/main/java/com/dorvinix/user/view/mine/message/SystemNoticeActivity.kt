/*
 * Gives BaseNoticeActivity its adapter, title and Type.SYS; the adapter is built lazily once and
 * reused on every call.
 */
package com.dorvinix.user.view.mine.message

import com.dorvinix.user.view.mine.message.adapter.NoticeDynamicAdapter

/**
 * 系统通知
 */
class SystemNoticeActivity : BaseNoticeActivity() {

    private val mAdapter by lazy { NoticeDynamicAdapter() }

    override fun rvAdapter() = mAdapter

    override fun title() = "系统通知"

    override fun type() = Type.SYS
}
