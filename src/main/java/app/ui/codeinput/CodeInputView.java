/*
 * Links the EditText children of a LinearLayout into one code-entry row. After inflation, each
 * direct EditText child is registered in child order. A text watcher and a key listener on each
 * box move focus forward when the box fills and back when Delete is pressed in an empty box. Both
 * helpers read the box's maximum length once, at creation, through AppUtils.getMaxLength.
 * setOnCompleteListener keeps nothing.
 */
package app.ui.codeinput;

import app.util.AppUtils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.simple.vclayout.R;

import java.util.ArrayList;
import java.util.List;

public class CodeInputView extends LinearLayout {

    /**
     * Registration order equals child order and defines what next and previous mean; only direct
     * children are scanned, so nested EditTexts are not included.
     */
    public List<EditText> editTexts = new ArrayList<>();

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setupEditText(EditText editText) {
        editTexts.add(editText);
        editText.setOnKeyListener(new BackspaceKeyListener(editText));
        editText.addTextChangedListener(new MaxLengthWatcher(editText));
    }

    public void focusPrevious(EditText editText) {
        int index = editTexts.indexOf(editText);
        // The first box has no predecessor, so focus stays where it is.
        if (index != 0) {
            editTexts.get(index - 1).requestFocus();
        }
    }

    public void focusNext(EditText editText) {
        int index = editTexts.indexOf(editText);
        // The last box keeps focus when it fills.
        if (index < editTexts.size() - 1) {
            editTexts.get(index + 1).requestFocus();
        }
    }

    public List<EditText> getEditTexts() {
        return editTexts;
    }

    public void setOnCompleteListener(CompleteListener listener) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int i = 0;
        int count = this.getChildCount();
        while (i < count) {
            View child = this.getChildAt(i);
            if (child instanceof EditText) {
                this.setupEditText((EditText) child);
            }
            i++;
        }
    }

    public class MaxLengthWatcher implements TextWatcher {

        public EditText editText;
        public int maxLength;

        public MaxLengthWatcher(EditText editText) {
            this.editText = editText;
            this.maxLength = AppUtils.getMaxLength(editText);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int viewContentLength = s.length();

            // A box whose max length reads as 0 makes every text change throw, so each EditText
            // child needs a positive max length.
            if (this.maxLength == 0) {
                throw new IllegalArgumentException(getResources().getString(R.string.exception_no_max_length));
            }

            // With max length 1, typing one digit gives length 1 >= 1 and moves focus to the next
            // box.
            if (viewContentLength >= maxLength) {
                focusNext(editText);
            }
        }
    }

    public class BackspaceKeyListener implements View.OnKeyListener {

        public EditText editText;
        public int maxLength;

        public BackspaceKeyListener(EditText editText) {
            this.editText = editText;
            this.maxLength = AppUtils.getMaxLength(editText);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // A full box moves on for any non-delete key, and Delete in an empty box goes back.
            // Returning false leaves the event to the EditText, so the typing or deletion itself
            // still happens.
            if (editText.getText().length() == maxLength && keyCode != KeyEvent.KEYCODE_DEL) {
                focusNext(editText);
            } else if (editText.getText().length() == 0 && keyCode == KeyEvent.KEYCODE_DEL) {
                focusPrevious(editText);
            }

            return false;
        }

    }

    public interface CompleteListener {
    }

}
