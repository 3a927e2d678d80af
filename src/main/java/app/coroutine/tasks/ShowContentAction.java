/*
 * Shows a comment-load failure as the fragment's empty view, using the exception's message as the
 * text.
 */
package app.coroutine.tasks;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowContentAction extends Lambda implements Function1 {
    public final RegisterActivityRef this$0;

    public ShowContentAction(RegisterActivityRef commentModel) {
        super(1);
        this.this$0 = commentModel;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null exception throws through the Kotlin non-null check.
        if (apiException != null) {
            VideoCommentListFragment videoCommentListFragment = this.this$0.this$0;
            String str = apiException.message;
            // A null message becomes an empty string, so setEmptyView always receives a non-null
            // text.
            if (str == null) {
                str = "";
            }
            VideoCommentListFragment.setEmptyView(videoCommentListFragment, str);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
