/*
 * Handles a failed request for one search result row as a one-argument callback that takes an
 * ApiException. It rebinds the row at the captured position with payload 2 and then shows the
 * exception's message as a toast.
 */
package app.search.action;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.api.error.ApiException;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class CollectToastHandler extends Lambda implements Function1 {

    public final RegisterActivityRef captured;

    @Override
    public Object invoke(Object value) {
        ApiException it = (ApiException)value;
        // A null exception fails Kotlin's non-null parameter check, which throws before the row is
        // touched or any toast appears.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            ActSearchActivity.searchAdapterOf(this.captured.activity).notifyItemChanged(this.captured.position, 2);
            AppUtils.showToast((Context)this.captured.activity, (CharSequence)it.message);
            return Unit.INSTANCE;
        }
    }

    public CollectToastHandler(RegisterActivityRef captured) {
        super(1);
        this.captured = captured;
    }
}
