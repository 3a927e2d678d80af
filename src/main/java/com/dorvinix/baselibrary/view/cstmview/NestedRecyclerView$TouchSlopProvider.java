/*
 * Zero-argument function that returns the context's scaled touch slop from ViewConfiguration,
 * boxed as an Integer; NestedRecyclerView hands it to a lazy delegate so the value is fetched on
 * first use.
 */
package com.dorvinix.baselibrary.view.cstmview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.ViewConfiguration;

public final class NestedRecyclerView$TouchSlopProvider extends Lambda<Integer> implements Function0<Integer> {
    public final Context context;

    public NestedRecyclerView$TouchSlopProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        ViewConfiguration configuration = ViewConfiguration.get(this.context);
        return Integer.valueOf(configuration.getScaledTouchSlop());
    }
}
