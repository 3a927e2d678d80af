/*
 * Supplies the bubble dialog's content view: each invoke inflates the base bubble layout with the
 * stored context. The lazy holder calls it only once.
 */
package app.base.ui.widget;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class RootViewFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return AppUtils.inflate(com.dorvinix.baselibrary.R.layout.base_bubble_dialog, context);
    }

    public RootViewFactory(Context context) {
        super(0);
        this.context = context;
    }
}
