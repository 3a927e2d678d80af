/*
 * Holds a Retrofit call with three callbacks and a done flag. Each setter stores its callback and
 * rejects null through Kotlin's Intrinsics check, which throws before the throw null line is
 * reached.
 */
package app.api.error;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRequest<ResultType> {

    public retrofit2.Call<ResultType> source;

    public Function0<Unit> onComplete;

    /**
     * Despite its name, this callback receives an ApiException, while onError receives a
     * ResultType value and a String.
     */
    public Function1<? super ApiException, Unit> onResult;

    public Function2<? super ResultType, ? super String, Unit> onError;

    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean isDone;

    public final void setOnComplete(Function0<Unit> block) {
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
        onComplete = block;
    }

    public final void setOnResult(Function1<? super ApiException, Unit> block) {
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
        onResult = block;
    }

    public final void setOnError(Function2<? super ResultType, ? super String, Unit> block) {
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
        onError = block;
    }
}
