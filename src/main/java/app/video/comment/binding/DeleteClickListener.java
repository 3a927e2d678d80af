/*
 * Click handler for a comment row's delete button; it passes the row's LoadingButtonGroup, the
 * position and the comment to the adapter's listener.
 */
package app.video.comment.binding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.video.R;
import com.dorvinix.video.model.VideoCommentModel;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;

public final class DeleteClickListener implements View.OnClickListener {
    /**
     * Each value is captured when the row is bound, so position is the index at bind time and is
     * not looked up again at click.
     */
    public final ContainerViewHolder holder;
    public final CommentAdapter adapter;
    public final VideoCommentModel model;
    public final int position;

    public DeleteClickListener(ContainerViewHolder holder, CommentAdapter adapter, VideoCommentModel videoCommentModel, int i) {
        this.holder = holder;
        this.adapter = adapter;
        this.model = videoCommentModel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still gets the call; with
        // none set, the tap does nothing.
        CommentActionListener listener = this.adapter.listener;
        if (listener != null) {
            LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.holder.getContainerView().findViewById(R.id.deleteComment);
            Intrinsics.checkNotNullExpressionValue(loadingButtonGroup, "deleteComment");
            listener.onDelete(loadingButtonGroup, this.position, this.model);
        }
    }
}
