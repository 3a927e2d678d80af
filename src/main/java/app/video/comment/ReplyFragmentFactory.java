/*
 * Builds the comment list fragment for the popup's video when the popup's lazy delegate is first
 * read, and wires the fragment's reply callback back to that popup.
 */
package app.video.comment;

import app.coroutine.tasks.VideoCommentListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建评论列表页面
 */
public final class ReplyFragmentFactory extends Lambda<VideoCommentListFragment> implements Function0<VideoCommentListFragment> {

    public final CommentPopup popup;

    public ReplyFragmentFactory(CommentPopup popup) {
        super(0);
        this.popup = popup;
    }

    @Override
    public VideoCommentListFragment invoke() {
        VideoCommentListFragment fragment = VideoCommentListFragment.Companion.newInstance(popup.videoId);
        // Each tap on a comment goes through this action to popup.showReplyFragment.
        fragment.showReplyCallback = new ShowReplyAction(this);
        return fragment;
    }
}
