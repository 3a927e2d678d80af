/*
 * Click listener that ignores the clicked view and invokes a stored zero-argument callback on each
 * click.
 */
package app.click;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class InvokeClickListener implements View.OnClickListener {
    public final Function0 callback;

    public InvokeClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.invoke();
    }
}
