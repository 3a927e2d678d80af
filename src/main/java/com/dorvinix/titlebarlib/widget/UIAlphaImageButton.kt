/*
 * setPressed is overridden, so every change of pressed state can also set alpha. When the flag is
 * off, alpha is left untouched.
 */
package com.dorvinix.titlebarlib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

/**
 * An image button that turns half transparent while pressed, once setChangeAlphaWhenPress(true) is set.
 */
class UIAlphaImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageButton(context, attrs, defStyleAttr) {
    private var changeAlphaWhenPress = false

    fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        this.changeAlphaWhenPress = changeAlphaWhenPress
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Because of the isEnabled check, a disabled button stays at full alpha even while
        // pressed.
        if (changeAlphaWhenPress) alpha = if (pressed && isEnabled) 0.5f else 1f
    }
}
