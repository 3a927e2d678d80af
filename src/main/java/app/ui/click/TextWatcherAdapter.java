/*
 * Adapts Android's TextWatcher callbacks to three optional Kotlin function fields, so a caller
 * sets only the events it cares about. Each callback reads its field when it is called and, if the
 * field is set, passes along the same arguments. A null field makes that event do nothing. The
 * fields are public and read on each call, so they can be replaced after the watcher is attached.
 */
package app.ui.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextWatcherAdapter implements TextWatcher {

    /**
     * Gets beforeTextChanged's text, start, count and after values unchanged, boxed as Integers.
     */
    public Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> beforeTextChangedListener;
    /**
     * Gets onTextChanged's text, start, before and count values unchanged, boxed as Integers.
     */
    public Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> onTextChangedListener;

    public Function1<? super Editable, Unit> afterTextChangedListener;
    
    @Override
    // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Function1<? super Editable, Unit> listener = this.afterTextChangedListener;
        if (listener != null) {
            Unit unit = listener.invoke(editable);
        }
    }

    @Override
    // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener = this.beforeTextChangedListener;
        if (listener != null) {
            Unit unit = listener.invoke(charSequence, i, i2, i3);
        }
    }

    @Override
    // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener = this.onTextChangedListener;
        if (listener != null) {
            Unit unit = listener.invoke(charSequence, i, i2, i3);
        }
    }
}
