/*
 * Error callback that shows an ApiException's message as the fragment's empty-view text.
 */
package app.coroutine.tasks;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetReplyTextAction extends Lambda implements Function1 {
    public final MemberListLoader captured;

    public SetReplyTextAction(MemberListLoader $receiver) {
        super(1);
        this.captured = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ApiException) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ApiException it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        CommentReplyListFragment commentReplyListFragment = this.captured.outer;
        String str = it.message;
        // A missing message becomes an empty string, so setEmptyView always receives non-null
        // text.
        if (str == null) {
            str = "";
        }
        CommentReplyListFragment.setEmptyView(commentReplyListFragment, str);
    }
}
