/*
 * Ignores its argument and resumes the parent's captured continuation with false, so the suspended
 * caller continues with that value.
 */
package app.home.baseinfo.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResumeWithFalseCallback extends Lambda implements Function1 {
    public final GroupShareOwner parent;

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = this.parent.val$continuation;
        // A continuation may be resumed only once, and a second resume throws.
        continuation.resumeWith(false);
        return Unit.INSTANCE;
    }

    public ResumeWithFalseCallback(GroupShareOwner groupShareOwner) {
        super(1);
        this.parent = groupShareOwner;
    }
}
