package app.video.comment.binding

import com.dorvinix.video.model.VideoCommentModel

suspend fun CommentAdapter.CommentUpdateCoroutine(comment: VideoCommentModel, index: Int) {
    // Nothing happens when no listener is set.
    listener?.onReply(index, comment)
}
