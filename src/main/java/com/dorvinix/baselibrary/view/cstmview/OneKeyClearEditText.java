/*
 * Text field that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text, and empties the text when that icon is tapped. onLayout prepares the icon in
 * clearDrawable, and setClearIconVisible puts it into the slot or takes it out. The focus
 * listener, the text watcher and the setText override decide when the icon shows, and onTouchEvent
 * does the hit test on release. The icon cannot appear before the first layout because
 * clearDrawable is null until then.
 */
package com.dorvinix.baselibrary.view.cstmview;

import app.common.util.DimenUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvinix.baselibrary.R;

public class OneKeyClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {


    /**
     * 删除按钮的引用
     */
    public Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    public boolean focused;

    /**
     * 删除按钮颜色
     */
    public int deleteColor = 0;

    public OneKeyClearEditText(Context context) {
        this(context, null);
    }

    public OneKeyClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public OneKeyClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.OneKeyClearEditText);
        // Falls back to light gray when the attribute is absent; onLayout applies the colour as a
        // tint.
        deleteColor = typedArray.getColor(R.styleable.OneKeyClearEditText_deleteColor,
                Color.LTGRAY);
        typedArray.recycle();

        // 设置清除图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);

    }

    /**
     * 当输入框里面内容发生改变的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reacts only while the field is focused; setText still shows the icon for non-empty text
        // even without focus.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The right slot holds clearDrawable only while the icon is shown. When the icon is hidden
        // the slot is empty, so each such layout pass loads a new default icon and sets the 8dp
        // padding again.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.det_ic_delete_all);
            this.setCompoundDrawablePadding(DimenUtils.dp2px(getContext(), 8));
        }
        clearDrawable.setTint(deleteColor);

        // The icon is a square as large as the text size; for example, 42px text gives a 42x42
        // icon.
        int drawableSize = (int) getTextSize();
        clearDrawable.setBounds(0, 0, drawableSize, drawableSize);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            // getText can be null, so it is checked before the length is read.
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    private void setClearIconVisible(boolean visible) {
        // The other three slots are read back and passed through unchanged so that only the right
        // icon changes.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 触摸事件事件监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (clearDrawable != null) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    break;

                case MotionEvent.ACTION_MOVE:

                    break;

                case MotionEvent.ACTION_UP:
                    boolean touched = false;
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // The horizontal hit zone runs from the icon's left edge, less the drawable
                    // padding, to 15px past the right padding. With a width of 600, right padding
                    // 20, an icon 40 wide and drawable padding 24, x must lie strictly between 516
                    // and 595.
                    Rect bounds = clearDrawable.getBounds();
                    // 判断是否点击到删除按钮，当点击到删除按钮的时候，将里面的文字清空
                    boolean right = x > (getWidth() - getPaddingRight()
                            - bounds.width() -getCompoundDrawablePadding())
                            && x < (getWidth() - getPaddingRight() + 15);
                    int height = bounds.height();
                    // The icon is taken to be vertically centred, and the target is stretched 10dp
                    // above and below it: a height of 150, an icon 40 high and 30px of extension
                    // give top 55 and an exclusive y range of 25 to 125.
                    int top = (getHeight() - height) / 2;
                    int extHeight = DimenUtils.dp2px(getContext(), 10);
                    touched = (y > top - extHeight) && (y < (top + height + extHeight));
                    // Clears only when the icon is actually shown; setText then hides it again
                    // because the new text is empty.
                    if (touched && right && getCompoundDrawables()[2] != null) {
                        this.setText("");
                    }

                    break;

                default:

                    break;

            }

        }

        // The event always goes to the superclass, also after a clear, so normal touch handling is
        // never skipped.
        return super.onTouchEvent(event);

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

        if (text != null) {

            // Moves the cursor to the end of the new text and shows the icon for any non-empty
            // text, whether or not the field has focus; null text leaves both unchanged.
            setSelection(text.length());
            setClearIconVisible(text.length() > 0);

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 文字及时变化
     */
    @Override
    public void afterTextChanged(Editable s) {
        System.out.println("------->>>> afterTextChanged");
    }

    public String getInputText() {
        // Returns an empty string instead of null, and otherwise trims surrounding whitespace.
        if (getText() == null) {
            return "";
        }
        return getText().toString().trim();
    }

}
