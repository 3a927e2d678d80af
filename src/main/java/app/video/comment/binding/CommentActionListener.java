/*
 * Receives delete and reply taps from comment rows, with the row position and its comment;
 * onDelete also gets the row's delete button group.
 */
package app.video.comment.binding;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.video.model.VideoCommentModel;

public interface CommentActionListener {
    void onDelete(LoadingButtonGroup loadingButtonGroup, int i, VideoCommentModel videoCommentModel);

    void onReply(int i, VideoCommentModel videoCommentModel);
}
