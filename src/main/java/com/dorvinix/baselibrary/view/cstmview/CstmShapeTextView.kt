package com.dorvinix.baselibrary.view.cstmview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.shape.ShapeViewHelper

/**
 * TextView whose background is a shape built by ShapeViewHelper from the ShapeButton attributes,
 * unless android:background is given; the setters rebuild it from code.
 */
class CstmShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shapeHelper = ShapeViewHelper(this, attrs)

    init {
        if (shapeHelper.backgroundResId == -1) applyShape()
    }

    /**
     * With sv_activeEnable and a sv_pressedFillColor the shape is filled with that colour while
     * pressed.
     */
    private fun applyShape() {
        val normal = shapeHelper.createDrawable()
        if (shapeHelper.activeEnable && shapeHelper.pressedFillColor != -1) {
            val pressed = shapeHelper.createDrawable().apply {
                setColor(shapeHelper.pressedFillColor)
                if (shapeHelper.strokeColor != 0) setStroke(shapeHelper.strokeWidth, shapeHelper.pressedStrokeColor)
            }
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                addState(intArrayOf(), normal)
            }
        } else {
            background = normal
        }
    }

    fun setShapeColor(fillColor: Int, cornerRadius: Float) {
        shapeHelper.fillColor = fillColor
        shapeHelper.cornerRadius = cornerRadius.toInt()
        applyShape()
    }

    fun setStrokeAndRadius(strokeWidth: Int, strokeColor: Int, cornerRadius: Int) {
        shapeHelper.strokeWidth = strokeWidth
        shapeHelper.strokeColor = strokeColor
        shapeHelper.pressedStrokeColor = strokeColor
        shapeHelper.cornerRadius = cornerRadius
        applyShape()
    }

    /**
     * Filled with fillColor and outlined with strokeColor; while checked (as a tag in a
     * TagFlowLayout) it is filled with strokeColor instead.
     */
    fun setShapeBackground(strokeWidth: Int, fillColor: Int, strokeColor: Int, cornerRadius: Int) {
        shapeHelper.strokeWidth = strokeWidth
        shapeHelper.strokeColor = strokeColor
        shapeHelper.cornerRadius = cornerRadius
        shapeHelper.fillColor = fillColor
        val normal = shapeHelper.createDrawable()
        shapeHelper.fillColor = strokeColor
        val checked = shapeHelper.createDrawable()
        shapeHelper.fillColor = fillColor
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), checked)
            addState(intArrayOf(), normal)
        }
    }

    fun setStateTextColors(normalColor: Int, checkedColor: Int) {
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(checkedColor, normalColor)
            )
        )
    }
}
