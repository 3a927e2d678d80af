/*
 * Zero-argument Kotlin callback that, when invoked, resumes the continuation held by its
 * CoroutineOwner with the value true and returns Unit, so the owner must already hold a suspended
 * continuation by the time this runs.
 */
package app.group.action;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoroutineResumeLambda extends Lambda implements Function0 {
    public final CoroutineOwner owner;

    @Override
    public Object invoke() {
        // resumes the suspended caller with a successful result of true
        Continuation continuation = this.owner.continuation;
        Boolean valueOf = Boolean.valueOf(true);
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(valueOf);
        return Unit.INSTANCE;
    }

    public CoroutineResumeLambda(CoroutineOwner coroutineOwner) {
        super(0);
        this.owner = coroutineOwner;
    }
}
