package com.dorvinix.titlebarlib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

/**
 * 按下时变半透明的图片按钮
 */
class UIAlphaImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageButton(context, attrs) {

    private var changeAlphaWhenPress = false

    fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        this.changeAlphaWhenPress = changeAlphaWhenPress
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (changeAlphaWhenPress && pressed) 0.5f else 1f
    }
}
