/*
 * A plain text view whose only change is vertical centring. init runs after the layout attributes
 * are applied, so this overrides any gravity set in XML.
 */
package com.dorvinix.user.cstView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** 我的页面侧滑菜单里的一行，文字取自布局 */
class UserTabHomeDrawerItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
    }
}
