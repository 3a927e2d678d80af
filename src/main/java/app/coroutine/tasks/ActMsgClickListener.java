/*
 * Updates the owning reply-list fragment when the captured model is taken off the list: the
 * two-argument invoke lowers the comment and reply totals, publishes both, and removes the model
 * from the reply adapter. It reaches the fragment through the captured FavoritesCollectFragment's
 * outer field, so it changes the same counters that other callbacks on that fragment read and set.
 * A static helper formats one value as text with Arrays.deepToString.
 */
package app.coroutine.tasks;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActMsgClickListener extends Lambda implements Function2 {
    public final FavoritesCollectFragment captured;

    public ActMsgClickListener(FavoritesCollectFragment $receiver) {
        super(2);
        this.captured = $receiver;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic entry point: casts the untyped arguments and delegates to the typed invoke,
        // which needs a Unit and a String.
        invoke((Unit) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit $receiver, String it) {
        CommentReplyListFragment commentReplyListFragment = this.captured.outer;
        // Decrease the comment total, never below zero
        int oldCount = CommentReplyListFragment.getTotalCommentSize(commentReplyListFragment);
        // Example: a total of 0 gives -1, which the ternary below clamps back to 0.
        int newCount = oldCount - 1;
        if (oldCount != newCount) {
            CommentReplyListFragment.setTotalCommentSize(commentReplyListFragment, newCount < 0 ? 0 : newCount);
        }
        CommentReplyListFragment commentReplyListFragment2 = this.captured.outer;
        // The reply total is decremented by one with no clamp.
        CommentReplyListFragment.setTotalReplySize(commentReplyListFragment2, CommentReplyListFragment.getTotalReplySize(commentReplyListFragment2) - 1);
        // Posted after both setters, so subscribers to the "refresh_reply_num" channel and the
        // LiveData observers below see the updated counts.
        LiveEventBus.get("refresh_reply_num").post(CommentReplyListFragment.getTotalReplySize(this.captured.outer));
        CommentReplyListFragment.getVideoInfoViewModel(this.captured.outer).getTotalCommentLiveData().postValue(CommentReplyListFragment.getTotalCommentSize(this.captured.outer));
        // If removeItem returns false, the fragment's deleteComment$default is called instead; the
        // counts above have already changed in either case.
        if (!this.captured.outer.getReplyAdapter().removeItem(this.captured.model)) {
            CommentReplyListFragment.deleteComment$default(this.captured.outer, null, 1);
        }
    }

    /** A bundle value as text (IntentDumper): arrays (nested too) list their items, anything else its toString, null "null". */
    public static String valueToString(Object value) {
        // Wrapping the value in a one-element array lets deepToString expand nested arrays, e.g.
        // an int[] {1, 2} gives "[[1, 2]]" and "abc" gives "[abc]".
        String text = Arrays.deepToString(new Object[] {value});
        // Removes the outer brackets that the wrapper array added, leaving "[1, 2]" and "abc".
        return text.substring(1, text.length() - 1);
    }
}
