/*
 * Hides the soft keyboard for the wrapped edit field when the IME Done action arrives.
 */
package com.dorvinix.baselibrary.view.cstmview;

import app.util.AppUtils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ImeDoneActionListener implements TextView.OnEditorActionListener {
    private final OneKeyClearEditText editText;

    public ImeDoneActionListener(OneKeyClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboard(editText);
        }
        // Returns true for every action id, so the editor treats every action, not only Done, as
        // handled.
        return true;
    }
}
