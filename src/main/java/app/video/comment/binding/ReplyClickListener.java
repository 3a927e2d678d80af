/*
 * Click handler for the reply label shown when the superior id is neither empty nor "0"; it
 * forwards the bound position and comment to onReply.
 */
package app.video.comment.binding;

import android.view.View;

import com.dorvinix.video.model.VideoCommentModel;

public final class ReplyClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final VideoCommentModel model;
    public final int position;

    public ReplyClickListener(CommentAdapter adapter, VideoCommentModel videoCommentModel, int i) {
        this.adapter = adapter;
        this.model = videoCommentModel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Read at tap time; a null listener makes the tap do nothing.
        CommentActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onReply(this.position, this.model);
        }
    }
}
