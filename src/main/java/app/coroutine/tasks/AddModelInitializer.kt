/*
 * Builds the initial comment-posting model: a non-anonymous, empty comment with zero root and
 * superior ids and the current user's id.
 */
package app.coroutine.tasks

import app.util.AppUtils
import com.dorvinix.video.model.VideoCommentAddModel

object AddModelInitializer : () -> VideoCommentAddModel {

    override fun invoke(): VideoCommentAddModel {

        return VideoCommentAddModel(hashMapOf(
                "anonymousFlag" to "false",
                "content" to "",
                "rootCommentId" to "0",
                "superiorCommentId" to "0",
                "superiorUserId" to "",
                "userId" to AppUtils.getUserId()
        ))
    }
}
