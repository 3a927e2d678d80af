package com.netease.nim.uikit.doorView.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** One-to-one chat with the account of the extra "account". */
class P2PMsgActivity : BaseMsgActivity() {
    override val sessionType = SessionTypeEnum.P2P

    override fun initData() {}

    companion object {
        fun startSelf(context: Context, account: String) = startChat(context, P2PMsgActivity::class.java, account)

        /** Opens the chat screen; a context that is not an activity starts it in a new task. */
        internal fun startChat(context: Context, screen: Class<out BaseMsgActivity>, account: String) {
            val intent = Intent(context, screen).putExtra("account", account)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
