/*
 * Opens the home page of the user attached to a message, using the message adapter's context.
 */
package app.team.adapter

import com.dorvinix.act.model.ActMessageModel
import app.util.AppUtils

class MessageReadJob(private val repository: MessageAdapter, private val messageModel: ActMessageModel) {

    fun run() {
        AppUtils.openUserHome(repository.context, messageModel.user.userId)
    }

}
