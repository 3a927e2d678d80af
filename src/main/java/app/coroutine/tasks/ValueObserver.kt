/*
 * Routes Int values into VideoCommentListFragment, choosing by kind: 0 sets the reply count of the
 * clicked row, and 1 sets the total comment count.
 */
package app.coroutine.tasks

import androidx.lifecycle.Observer
import com.dorvinix.video.model.VideoCommentModel

class ValueObserver(pos: Int, owner: VideoCommentListFragment) : Observer<Int> {

    private val kind = pos
    private val owner = owner

    override fun onChanged(t: Int?) {

        when (kind) {

            0 -> {/* 监听回复列表发生了变化。刷新页面的回复数*/

                t ?: return
                // A value of -1 means no row is selected, so the value is dropped.
                when (owner.currentClickReplyPosition) {

                    -1 -> {}
                    else -> {

                        (owner.commentListAdapter.getItem(owner.currentClickReplyPosition) as VideoCommentModel?)?.run {

                            replayNum = t
                            owner.commentListAdapter.notifyItemChanged(owner.currentClickReplyPosition)
                        }
                    }
                }

            }
            1 -> {/* 监听评论总数量*/
                t ?: return
                owner.setTotalCommentSize(t)
            }
            else -> {
                // Any kind other than 0 or 1 throws on the first value it receives.
                throw NullPointerException()
            }
        }
    }
}
