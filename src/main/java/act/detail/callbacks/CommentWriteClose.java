/*
 * Error callback for the comment post that dismisses the write-comment activity's loading dialog,
 * reaching it through the CommentWriteSetup that registered it.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActWriteCommentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentWriteClose extends Lambda implements Function0 {
    public final CommentWriteSetup setup;

    @Override
    public Object invoke() {
        ActWriteCommentActivity.dismissLoadingDialog(setup.activity);
        return Unit.INSTANCE;
    }

    public CommentWriteClose(CommentWriteSetup publishCommentActivity2) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        setup = publishCommentActivity2;
    }
}
