/*
 * Turns a click on a comment view into a reply callback. onClick launches a coroutine on the main
 * dispatcher, and that coroutine hands the comment and its index to the adapter's listener.
 */
package app.video.comment.binding

import android.view.View
import com.dorvinix.video.model.VideoCommentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The index goes before the model in onReply, and a null listener makes this do nothing.
 */
suspend fun CommentAdapter.CommentUpdateCoroutine(comment: VideoCommentModel, index: Int) {
    listener?.onReply(index, comment)
}

/** 点评论的“回复”：打开这条评论的回复（见上） */
class CommentUpdateCoroutine(
    completion: Continuation<*>?,
    private val adapter: CommentAdapter,
    private val comment: VideoCommentModel,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each click starts its own coroutine, so the listener runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) { adapter.CommentUpdateCoroutine(comment, index) }
    }
}
