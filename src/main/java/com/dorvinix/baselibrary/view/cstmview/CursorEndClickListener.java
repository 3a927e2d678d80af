/*
 * Moves the cursor of the wrapped edit field to the end of its text whenever the field is clicked.
 */
package com.dorvinix.baselibrary.view.cstmview;

import android.view.View;

public final class CursorEndClickListener implements View.OnClickListener {
    private final OneKeyClearEditText text;

    public CursorEndClickListener(OneKeyClearEditText text) {
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        text.setSelection(text.length());
    }
}
