/*
 * Adapts a no-argument Kotlin function to a View click listener; whatever the function returns is
 * discarded.
 */
package app.base.ui.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function0 callback;

    @Override
    public final void onClick(View view) {
        // A null callback makes the click do nothing.
        if (callback != null) {
            callback.invoke();
        }

    }

    public CallbackClickListener(Function0 callback) {
        this.callback = callback;
    }
}
