/*
 * Receives delete and reply clicks from comment rows and forwards them to the comment list
 * fragment, reached through MemberListLoader's this$0. A delete hands the fragment the row's
 * button group, position and comment. A reply records the clicked position and passes the comment
 * to the fragment's reply callback when one is set.
 */
package app.coroutine.tasks;

import app.video.comment.binding.CommentActionListener;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.video.model.VideoCommentModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommentSubmitCallback implements CommentActionListener {
    public final MemberListLoader this$0;

    public CommentSubmitCallback(MemberListLoader showLoadingLiveData) {
        this.this$0 = showLoadingLiveData;
    }

    @Override
    public void onDelete(LoadingButtonGroup loadingButtonGroup, int i, VideoCommentModel videoCommentModel) {
        LoadingButtonGroup loadingButtonGroup2 = loadingButtonGroup;
        int i2 = i;
        VideoCommentModel videoCommentModel2 = videoCommentModel;
        // A null button group or null comment fails the Kotlin non-null check, which throws.
        if (loadingButtonGroup2 == null) {
            Intrinsics.checkNotNullParameter(null, "loadingButtonGroup");
            throw null;
        } else if (videoCommentModel2 != null) {
            // The button group is wrapped in a WeakReference, so whatever holds it during the
            // delete does not keep the view from being collected.
            VideoCommentListFragment.deleteComment(this.this$0.this$0, new WeakReference<>(loadingButtonGroup2), i2, videoCommentModel2);
        } else {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
    }

    @Override
    public void onReply(int i, VideoCommentModel videoCommentModel) {
        VideoCommentModel videoCommentModel2 = videoCommentModel;
        if (videoCommentModel2 != null) {
            VideoCommentListFragment videoCommentListFragment = this.this$0.this$0;
            // The position is recorded before the callback is invoked, so code running inside the
            // callback already sees the new value.
            videoCommentListFragment.currentClickReplyPosition = i;
            Function1 selectCallback = videoCommentListFragment.showReplyCallback;
            // With no callback set, a reply click only records the position.
            if (selectCallback != null) {
                selectCallback.invoke(videoCommentModel2);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
    }
}
