package com.netease.nim.uikit.doorView.message

import android.content.Context
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** The chat of the IM team whose id is the extra "account". */
class TeamMsgActivity : BaseMsgActivity() {
    override val sessionType = SessionTypeEnum.Team

    override fun initData() {}

    companion object {
        fun startSelf(context: Context, tid: String) = P2PMsgActivity.startChat(context, TeamMsgActivity::class.java, tid)
    }
}
