/*
 * Callback that the comment list fragment calls with a chosen comment; it forwards the comment to
 * the owning popup, which opens the reply panel for it.
 */
package app.video.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.video.model.VideoCommentModel;

/**
 * 打开评论回复面板
 */
public final class ShowReplyAction extends Lambda<Unit> implements Function1<VideoCommentModel, Unit> {

    public final ReplyFragmentFactory factory;

    public ShowReplyAction(ReplyFragmentFactory factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public Unit invoke(VideoCommentModel it) {
        // A null comment throws from the Kotlin null check, so showReplyFragment never receives
        // null.
        if (it == null) Intrinsics.checkNotNullParameter(null, "it");
        factory.popup.showReplyFragment(it);
        return Unit.INSTANCE;
    }
}
