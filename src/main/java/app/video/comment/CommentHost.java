package app.video.comment;

import android.view.View;

/**
 * The video pager's host: the layout manager reports each page laid out.
 */
public interface CommentHost {
    /** A page of the list was laid out: position, and whether the list moved forward to it. */
    void onPageSelected(boolean isNext, int position, View view);
}
