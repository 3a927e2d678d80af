/*
 * Zero-argument callback, used as the reply request's onComplete in ReplyDialog, that dismisses
 * the reply popup and returns Unit.
 */
package app.leavemsg.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActTypeProvider extends Lambda implements Function0 {

    public final ReplyDialog owner;

    @Override
    public Object invoke() {

        owner.popup.dismiss();

        return Unit.INSTANCE;
    }

    public ActTypeProvider(ReplyDialog replyDialog){
        super(0);
        owner=replyDialog;
    }
}
